/*
 * Packet carrying a code, an offset, a length and a trailing byte array. writeTo and readFrom
 * handle the fields in the same order, and describe renders them space-separated, with the bytes
 * encoded by ByteEncoding.
 */
package protocol;

import androidx.activity.ByteEncoding;

public class Payload extends Packet {

    public int code;
    public int offset;
    public int length;
    public byte[] data;

    @Override
    public final void writeTo(ByteWriter writer, PacketContext context, boolean direction) {
        writer.writeU8(code);
        writer.writeU16(offset);
        writer.writeU16(length);
        // With null data only the three header fields are written, and length is always written as
        // stored, never taken from data.
        if (data != null) {
            writer.writeBytes(data, 0, data.length);
        }
    }

    @Override
    public final void readFrom(ByteReader reader) throws ProtocolException {
        code = reader.readU8();
        offset = reader.readU16();
        length = reader.readU16();
        data = reader.readBytes();
    }

    @Override
    public final String describe() {
        String result = code + " " + offset + " " + length;
        if ((data) != null) {
            result += " " + ByteEncoding.encode(data);
        }
        return result;
    }
}
