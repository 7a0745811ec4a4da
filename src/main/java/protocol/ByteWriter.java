package protocol;

/**
 * Destination of a packet's bytes.
 */
public interface ByteWriter {
    /** Writes the low 8 bits of value. */
    void writeU8(int value);

    /** Writes the low 16 bits of value. */
    void writeU16(int value);

    void writeBytes(byte[] bytes, int offset, int count);
}
