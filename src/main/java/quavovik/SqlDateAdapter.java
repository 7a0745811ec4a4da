package quavovik;

import serial.h_2;
import serial.s_2;
import serial.w_2;
import serial.x_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;

// Adapter for java.sql.Date values.
public final class SqlDateAdapter extends w_2<java.sql.Date> {

    /**
     * Returns an adapter only when the requested type is exactly java.sql.Date, not a subclass,
     * and null for every other type.
     */
    public static final x_2 factory = new x_2() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> w_2<T> a(h_2 parser, lb.a_2<T> typeToken) {
            // The cast is unchecked; it holds only because the type was just compared to
            // java.sql.Date.
            return typeToken.a == java.sql.Date.class ? (w_2<T>) new SqlDateAdapter() : null;
        }
    };

    // SimpleDateFormat is not thread-safe, so parsing is synchronized on this adapter
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public java.sql.Date a(mb.a_2 reader) {
        // Parses strings such as "Jan 5, 2020": a short month name in the default locale, an
        // unpadded day and a four-digit year.
        java.sql.Date date;
        // token 9 is a JSON null
        if (reader.D0() == 9) {
            // Consumes the null token so the reader moves past it, and yields a null date.
            reader.z0();
            date = null;
        } else {
            String s = reader.B0();
            try {
                synchronized (this) {
                    // parse reads from the start of the string and can ignore trailing text. The
                    // result is midnight in the default time zone.
                    java.util.Date dateTime = format.parse(s);
                    date = new java.sql.Date(dateTime.getTime());

                }
            } catch (ParseException e) {
                // The message carries the raw input and the reader's path, and the ParseException
                // is kept as the cause.
                throw new s_2("Failed parsing '" + s + "' as SQL Date; at path " + reader.J(), e);
            }
        }
        return date;
    }
}
