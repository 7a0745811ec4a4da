package protocol;

/**
 * The packet PayloadFactory makes for kind 0: a Payload with code, offset, length and data.
 */
public final class DataPacket extends Payload {
}
