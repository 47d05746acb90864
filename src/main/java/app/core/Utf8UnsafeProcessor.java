package app.core;

/**
 * The checks for UTF-8 processing through sun.misc.Unsafe, which is not used here.
 */
public final class Utf8UnsafeProcessor {
    /** Whether Unsafe is available: not here. */
    public static final boolean UNSAFE_AVAILABLE = false;
    /** Whether Unsafe can reach byte arrays: not here. */
    public static final boolean ARRAY_ACCESS_AVAILABLE = false;
}
