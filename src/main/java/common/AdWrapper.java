package common;

/** A wrapped ad; nothing is called on it. */
public class AdWrapper {
}
