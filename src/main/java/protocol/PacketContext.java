package protocol;

/**
 * State of the connection a packet is written for; packets may ignore it.
 */
public interface PacketContext {
}
