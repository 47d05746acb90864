/*
 * Measures and writes the UTF-8 form of char sequences and inspects incomplete byte runs.
 * encodedLength sizes the output and encodeUtf8 fills a caller's array within a bounded window;
 * both reject unpaired surrogates with Utf8EncodeException. partialCodePoint packs the bytes of an
 * unfinished sequence into one int, and well-formedness checks go to the single PROCESSOR built at
 * class load.
 */
package app.core;

public final class Utf8Codec {
    public static final Utf8PureJavaProcessor PROCESSOR;

    static {
        if (Utf8UnsafeProcessor.ARRAY_ACCESS_AVAILABLE && Utf8UnsafeProcessor.UNSAFE_AVAILABLE) {
            // The value read here is not used.
            int unused = RuntimeFlags.a;
        }
        PROCESSOR = new Utf8PureJavaProcessor();
    }

    public static boolean isWellFormed(byte[] bytes, int index, int limit) {
        return PROCESSOR.isWellFormed(bytes, index, limit);
    }

    /**
     * Starts from one byte per char and adds the extra bytes. (127 - c) >>> 31 is 1 exactly when c
     * is above 127, so chars below 2048 add 1, others add 2, and a valid surrogate pair adds 2
     * over its two chars, for 4 in all. For "aé€", the 3 chars give 3, é adds 1 and € adds 2, so
     * the result is 6.
     */
    public static int encodedLength(CharSequence sequence) {
        int length = sequence.length();
        int index = 0;
        while ((index < length) && (sequence.charAt(index) < 128)) {
            index++;
        }
        int utf8Length = length;
        while (index < length) {
            int current = sequence.charAt(index);
            if (current < 2048) {
                utf8Length += (127 - current) >>> 31;
                index++;
            } else {
                int totalLength = sequence.length();
                while (index < totalLength) {
                    int next = sequence.charAt(index);
                    if (next < 2048) {
                        utf8Length += (127 - next) >>> 31;
                    } else {
                        utf8Length += 2;
                        if (('\ud800' <= next) && (next <= '\udfff')) {
                            // codePointAt returns a lone surrogate unchanged, so a result below
                            // the supplementary range marks an unpaired one. A valid pair skips
                            // its low half through the extra increment.
                            if (Character.codePointAt(sequence, index) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                throw new Utf8EncodeException(index, totalLength);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                break;
            }
        }
        // Every step adds a non-negative amount, so a total below the char count can only come
        // from int wraparound; adding 2^32 recovers the true count for the message.
        if (utf8Length >= length) {
            return utf8Length;
        }
        long overflowed = (((long) utf8Length)) + 4294967296L;
        StringBuilder message = new StringBuilder(54);
        message.append("UTF-8 length does not fit in int: ").append(overflowed);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Writes into bytes from offset up to offset + length and returns the index just past the last
     * byte written. The first loop copies a leading ASCII run, and if that run covers the whole
     * sequence the result is offset + charCount.
     */
    public static int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        char current;
        int charCount = sequence.length();
        int limit = (offset + length);
        int index = 0;
        while ((index < charCount) && ((index + offset) < limit)) {
            current = sequence.charAt(index);
            if (current >= 128) {
                break;
            }
            bytes[(index + offset)] = ((byte) current);
            index++;
        }
        if (index == charCount) {
            return (offset + charCount);
        }
        int position = (offset + index);
        for (; index < charCount; index++) {
            current = sequence.charAt(index);
            if ((current < 128) && (position < limit)) {
                bytes[position++] = ((byte) current);
            } else if ((current < 2048) && (position <= (limit - 2))) {
                // Only the low eight bits survive the byte cast, so 960, 480 and 240 supply the
                // lead-byte prefixes 110, 1110 and 11110 above the code point's high bits. Each
                // following byte carries six bits under the 10 prefix.
                bytes[position++] = ((byte) ((current >>> 6) | 960));
                bytes[position++] = ((byte) ((current & 63) | 128));
            } else if (((current < Character.MIN_SURROGATE) || (current > Character.MAX_SURROGATE))
                    && (position <= (limit - 3))) {
                bytes[position++] = ((byte) ((current >>> 12) | 480));
                bytes[position++] = ((byte) (((current >>> 6) & 63) | 128));
                bytes[position++] = ((byte) ((current & 63) | 128));
            } else if (position <= (limit - 4)) {
                // A surrogate needs four free bytes and a matching partner; a lone high or low
                // surrogate throws Utf8EncodeException at its own index.
                int nextIndex = (index + 1);
                if (nextIndex != sequence.length()) {
                    char low = sequence.charAt(nextIndex);
                    if (Character.isSurrogatePair(current, low)) {
                        int codePoint = Character.toCodePoint(current, low);
                        bytes[position++] = ((byte) ((codePoint >>> 18) | 240));
                        bytes[position++] = ((byte) (((codePoint >>> 12) & 63) | 128));
                        bytes[position++] = ((byte) (((codePoint >>> 6) & 63) | 128));
                        bytes[position++] = ((byte) ((codePoint & 63) | 128));
                        index = nextIndex;
                        continue;
                    }
                }
                throw new Utf8EncodeException(index, charCount);
            } else {
                // When the buffer is full, an unpaired surrogate is still reported as an encode
                // error first, so bad input never surfaces as the bounds error.
                if ((current >= Character.MIN_SURROGATE) && (current <= Character.MAX_SURROGATE)) {
                    int nextIndex = (index + 1);
                    if ((nextIndex == sequence.length()) || !Character.isSurrogatePair(current, sequence.charAt(nextIndex))) {
                        throw new Utf8EncodeException(index, charCount);
                    }
                }
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ")
                        .append(current).append(" at index ").append(position).toString());
            }
        }
        return position;
    }

    /**
     * Reads the lead byte at index - 1 and the limit - index bytes after it; that count must be 0,
     * 1 or 2, otherwise an AssertionError is thrown. As signed bytes, the lead must be at most -12
     * and each later byte at most -65 (0x80 to 0xBF), otherwise the result is -1. Valid bytes are
     * packed as first ^ second << 8 ^ third << 16, and a lone lead is returned unchanged.
     */
    public static int partialCodePoint(byte[] bytes, int index, int limit) {
        int result;
        int first = bytes[(index - 1)];
        switch ((limit - index)) {
            case 0:
                if (((first) > -12)) {
                    result = -1;
                } else {
                    result = first;
                }
                break;
            case 1:
                int second = bytes[index];
                if ((first <= -12) && (second <= -65)) {
                    result = (first ^ (second << 8));
                } else {
                    result = -1;
                }
                break;
            case 2:
                int middle = bytes[index];
                int last = bytes[(index + 1)];
                if (((first) > -12) || ((middle) > -65) || ((last) > -65)) {
                    result = -1;
                } else {
                    result = ((first ^ (middle << 8)) ^ (last << 16));
                }
                break;
            default:
                throw new AssertionError();
        }
        return result;
    }
}
