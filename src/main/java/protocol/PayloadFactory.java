/*
 * Supplier that builds a new packet on each call, chosen by kind: 0 gives a DataPacket and any
 * other value an EmptyPayload. The two shared instances cover both cases.
 */
package protocol;

import java.util.function.Supplier;

public final class PayloadFactory implements Supplier<Object> {

    public static final PayloadFactory dataKind = new PayloadFactory(0);
    public static final PayloadFactory emptyKind = new PayloadFactory(1);

    public final int kind;

    public PayloadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new DataPacket();
            // Every kind except 0 falls here, so an unknown kind still yields an EmptyPayload.
            default:
                return new EmptyPayload();
        }
    }
}
