package protocol;

/**
 * A packet that writes itself to a ByteWriter, reads itself back from a ByteReader and describes
 * itself as text.
 */
public abstract class Packet {

    public abstract void writeTo(ByteWriter writer, PacketContext context, boolean direction);

    public abstract void readFrom(ByteReader reader) throws ProtocolException;

    public abstract String describe();
}
