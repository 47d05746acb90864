/*
 * Tests Utf8Codec's encoder and validator against the JDK's own UTF-8 bytes. encodedLength and
 * encodeUtf8 must agree on byte counts and on where they report an unpaired surrogate.
 * isWellFormed must accept standard sequences within an index and limit, and refuse overlong,
 * surrogate, out-of-range and cut ones. partialCodePoint packs an incomplete trailing sequence
 * into one int.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class Utf8CodecTest {
    /**
     * Characters of one, two, three and four bytes, so 1 + 2 + 3 + 4 = 10 bytes in all; the last
     * comes from a surrogate pair.
     */
    private static final String MIXED = "aé€\ud83d\ude00";

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    private static boolean wellFormed(int... values) {
        return Utf8Codec.isWellFormed(bytes(values), 0, values.length);
    }

    @Test
    public void encodesMixedTextWithSurrogatePair() {
        assertEquals(10, Utf8Codec.encodedLength(MIXED));
        byte[] out = new byte[12];
        // Writing from offset 1 returns the index after the last byte, 1 + 10 = 11, and the bytes
        // match the JDK encoder exactly.
        assertEquals(11, Utf8Codec.encodeUtf8(MIXED, out, 1, 11));
        assertArrayEquals(MIXED.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(out, 1, 11));
    }

    @Test
    public void rejectsUnpairedSurrogates() {
        // A high surrogate at the end, a high surrogate before a plain letter, and a low surrogate
        // before its high partner.
        for (String text : new String[] {"a\ud800", "a\ud800b", "a\ude00\ud83d"}) {
            // Both name the lone surrogate's own index, at the end of the text too.
            assertEquals(text, "Unpaired surrogate at index 1 of " + text.length(), assertThrows(text,
                    Utf8EncodeException.class, () -> Utf8Codec.encodedLength(text)).getMessage());
            assertEquals(text, "Unpaired surrogate at index 1 of " + text.length(), assertThrows(text,
                    Utf8EncodeException.class, () -> Utf8Codec.encodeUtf8(text, new byte[12], 0, 12)).getMessage());
        }
        // Out of room, a lone surrogate is still the error reported; a good char is not.
        assertThrows(Utf8EncodeException.class, () -> Utf8Codec.encodeUtf8("a\ud800", new byte[2], 0, 2));
        // 'a' plus the three bytes of the euro sign need four bytes, one more than the buffer
        // holds.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> Utf8Codec.encodeUtf8("a€", new byte[3], 0, 3));
    }

    @Test
    public void acceptsWellFormedBytes() {
        // The last code point of each length, and those on either side of the surrogates.
        assertTrue(wellFormed(0x7F, 0xDF, 0xBF, 0xED, 0x9F, 0xBF, 0xEE, 0x80, 0x80, 0xEF, 0xBF, 0xBF,
                0xF4, 0x8F, 0xBF, 0xBF));
        // Only bytes from index up to limit are checked.
        assertTrue(Utf8Codec.isWellFormed(bytes(0xFF, 'a', 0xFF), 1, 2));
    }

    @Test
    public void rejectsMalformedBytes() {
        assertFalse("stray continuation", wellFormed(0x80));
        assertFalse("overlong 2", wellFormed(0xC1, 0xBF));
        assertFalse("overlong 3", wellFormed(0xE0, 0x9F, 0xBF));
        assertFalse("overlong 4", wellFormed(0xF0, 0x8F, 0xBF, 0xBF));
        assertFalse("surrogate", wellFormed(0xED, 0xA0, 0x80));
        assertFalse("past U+10FFFF", wellFormed(0xF4, 0x90, 0x80, 0x80));
        assertFalse("lead F5", wellFormed(0xF5, 0x80, 0x80, 0x80));
        assertFalse("bad continuation", wellFormed(0xF0, 0x9F, 0x98, 'a'));
        assertFalse("truncated", wellFormed('a', 0xC2));
        // The three-byte euro sequence with limit 2 loses its last byte, so it counts as
        // truncated.
        assertFalse("cut by limit", Utf8Codec.isWellFormed(bytes(0xE2, 0x82, 0xAC), 0, 2));
    }

    @Test
    public void packsPartialCodePointForEachTailLength() {
        byte[] smile = bytes(0xF0, 0x9F, 0x98, 'a');
        // Each result keeps the lead byte in its low eight bits: 0xF0 here, sign-extended to
        // 0xFFFFFFF0 when it stands alone.
        assertEquals(0xFFFFFFF0, Utf8Codec.partialCodePoint(smile, 1, 1));
        assertEquals(0x60F0, Utf8Codec.partialCodePoint(smile, 1, 2));
        assertEquals(0xFF9860F0, Utf8Codec.partialCodePoint(smile, 1, 3));
        // -12 is 0xF4 read as a signed byte, the highest lead that isWellFormed still accepts.
        assertEquals(-12, Utf8Codec.partialCodePoint(bytes(0xF4), 1, 1));
        // A lead above F4, or a tail byte that is no continuation, gives -1.
        for (byte[] tail : new byte[][] {bytes(0xF5), bytes(0xF5, 0x80), bytes(0xF0, 'a'),
                bytes(0xF5, 0x80, 0x80), bytes(0xF0, 'a', 0x80), bytes(0xF0, 0x80, 'a')}) {
            assertEquals(-1, Utf8Codec.partialCodePoint(tail, 1, tail.length));
        }
        // A third argument of 4 is refused with an AssertionError.
        assertThrows(AssertionError.class, () -> Utf8Codec.partialCodePoint(smile, 1, 4));
    }
}
