package common;

/** Reads bits, most significant first, from its own bytes. */
public class BitReader {
    public final byte[] data;
    // Bytes that may be read.
    public final int limit;
    public int bitPosition;

    public BitReader(byte[] data, int limit, int bitPosition) {
        this.data = data;
        this.limit = limit;
        this.bitPosition = bitPosition;
    }

    /** Reads up to 32 bits; reading past limit throws IllegalStateException. */
    public int readBits(int count) {
        if (bitPosition + count > limit * 8) {
            throw new IllegalStateException("Read past limit");
        }
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
