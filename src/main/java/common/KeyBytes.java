package common;

/** A serialized key; nothing is called on it. */
public class KeyBytes {
}
