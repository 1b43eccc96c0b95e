/*
 * Wraps a byte array as a cursor for big-endian reads, exposing position and limit so callers can
 * move them directly.
 */
package internal;

/**
 * A byte array read from position up to limit, multi-byte values big-endian.
 */
public final class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates left to right, so the first byte read becomes the high byte.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // A set top bit gives a negative result, since the int is signed.
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
