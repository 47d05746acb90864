package common;

/** A factory of ads; nothing is called on it. */
public class AdFactory {
}
