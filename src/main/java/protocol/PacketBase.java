package protocol;

/**
 * A packet without fields: nothing is written or read, and the description is empty.
 */
public class PacketBase extends Packet {

    @Override
    public void writeTo(ByteWriter writer, PacketContext context, boolean direction) {
    }

    @Override
    public void readFrom(ByteReader reader) throws ProtocolException {
    }

    @Override
    public String describe() {
        return "";
    }
}
