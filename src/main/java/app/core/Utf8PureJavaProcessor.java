package app.core;

/**
 * UTF-8 checks in plain Java.
 */
public final class Utf8PureJavaProcessor {
    /**
     * Whether bytes[index, limit) is well-formed UTF-8: no overlong forms, surrogate code points,
     * code points past U+10FFFF or truncated sequences.
     */
    public boolean isWellFormed(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int lead = bytes[index++] & 0xFF;
            if (lead < 0x80) {
                continue;
            }
            // Continuation bytes after the lead, and the range allowed for the first of them.
            int count;
            int low = 0x80;
            int high = 0xBF;
            if (lead < 0xC2) {
                // A stray continuation byte, or the lead of an overlong two-byte form.
                return false;
            } else if (lead < 0xE0) {
                count = 1;
            } else if (lead < 0xF0) {
                count = 2;
                if (lead == 0xE0) {
                    low = 0xA0;
                } else if (lead == 0xED) {
                    high = 0x9F;
                }
            } else if (lead < 0xF5) {
                count = 3;
                if (lead == 0xF0) {
                    low = 0x90;
                } else if (lead == 0xF4) {
                    high = 0x8F;
                }
            } else {
                return false;
            }
            if (limit - index < count) {
                return false;
            }
            int first = bytes[index++] & 0xFF;
            if (first < low || first > high) {
                return false;
            }
            for (int i = 1; i < count; i++) {
                if ((bytes[index++] & 0xC0) != 0x80) {
                    return false;
                }
            }
        }
        return true;
    }
}
