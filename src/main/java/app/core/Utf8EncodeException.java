package app.core;

/**
 * Thrown when the text to encode holds an unpaired surrogate.
 */
public final class Utf8EncodeException extends IllegalArgumentException {
    public Utf8EncodeException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
