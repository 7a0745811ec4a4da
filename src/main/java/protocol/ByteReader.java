package protocol;

/**
 * Source of a packet's bytes.
 */
public interface ByteReader {
    /** Reads one byte as an unsigned value, 0..255. */
    int readU8() throws ProtocolException;

    /** Reads two bytes as an unsigned value, 0..65535. */
    int readU16() throws ProtocolException;

    /** Reads all the bytes that remain. */
    byte[] readBytes() throws ProtocolException;
}
