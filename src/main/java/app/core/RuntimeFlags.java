package app.core;

/**
 * Runtime settings read by Utf8Codec.
 */
public final class RuntimeFlags {
    /** Read, but not used, when Unsafe is available. */
    public static final int a = 0;
}
