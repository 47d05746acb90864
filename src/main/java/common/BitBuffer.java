package common;

/** Reads a section's bytes in order. */
public class BitBuffer {
    private final byte[] data;
    private int position;

    public BitBuffer(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    /** Copies the next length bytes to the start of reader's bytes and rewinds the reader. */
    public void readBytes(BitReader reader, int length) {
        System.arraycopy(data, position, reader.data, 0, length);
        position += length;
        reader.bitPosition = 0;
    }
}
