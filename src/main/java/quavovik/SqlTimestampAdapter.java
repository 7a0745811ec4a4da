package quavovik;

import serial.h_2;
import serial.w_2;
import serial.x_2;

import java.sql.Timestamp;
import java.util.Date;

// Adapter for java.sql.Timestamp values, built on the adapter for java.util.Date.
public final class SqlTimestampAdapter extends w_2<Timestamp> {
    public static final x_2 factory = new x_2() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> w_2<T> a(h_2 parser, lb.a_2<T> typeToken) {
            if (typeToken.a == Timestamp.class) {
                // The java.util.Date adapter is looked up once, when the factory runs. Every
                // Timestamp reads through that same instance afterwards.
                w_2<Date> dateAdapter =
                        (w_2<Date>) parser.b(new lb.a_2<>(Date.class));
                return (w_2<T>) new SqlTimestampAdapter(dateAdapter);
            } else {
                return null;
            }
        }
    };
    public final w_2<Date> dateAdapter;

    /**
     * Private, so instances come only from the factory, which supplies the delegate.
     */
    private SqlTimestampAdapter(w_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
    @Override
    public Timestamp a(mb.a_2 reader) {
        // The delegate decides both the accepted text format and how JSON null is handled.
        Date date = dateAdapter.a(reader);
        // A null date stays null. The Timestamp keeps only millisecond precision, so the
        // sub-millisecond nanos are always zero.
        return date != null ? new Timestamp(date.getTime()) : null;
    }
}
