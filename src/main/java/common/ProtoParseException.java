package common;

/** Bytes that are not a valid message. */
public class ProtoParseException extends Exception {
}
