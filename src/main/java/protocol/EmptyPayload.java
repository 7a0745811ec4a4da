/*
 * Packet type with no fields of its own; PayloadFactory builds it for every kind other than 0.
 */
package protocol;

public final class EmptyPayload extends PacketBase {

}
