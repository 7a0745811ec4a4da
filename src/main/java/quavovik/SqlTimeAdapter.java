package quavovik;

import serial.h_2;
import serial.s_2;
import serial.w_2;
import serial.x_2;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Adapter for java.sql.Time values.
public final class SqlTimeAdapter extends w_2<Time> {
    /**
     * Returns an adapter only when the requested type is exactly java.sql.Time, and null for every
     * other type.
     */
    public static final x_2 factory = new x_2() {
        @Override
        public <T> w_2<T> a(h_2 parser, lb.a_2<T> typeToken) {
            //noinspection unchecked
            return typeToken.a == Time.class ? (w_2<T>) new SqlTimeAdapter() : null;
        }
    };
    // SimpleDateFormat is not thread-safe, so parsing is synchronized on this adapter
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time a(mb.a_2 reader) {
        // Parses strings such as "07:30:00 PM": "hh" is a 12-hour clock from 01 to 12, and "a" is
        // the AM/PM marker in the default locale.
        Time time;
        // token 9 is a JSON null
        if (reader.D0() == 9) {
            // Consumes the null token so the reader moves past it, and yields a null time.
            reader.z0();
            time = null;
        } else {
            String s = reader.B0();
            try {
                synchronized (this) {
                    // The pattern has no date fields, so the value falls on the epoch day in the
                    // default time zone.
                    Date date = format.parse(s);
                    time = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // The message carries the raw input and the reader's path, and the ParseException
                // is kept as the cause.
                throw new s_2("Failed parsing '" + s + "' as SQL Time; at path " + reader.J(), e);
            }
        }
        return time;
    }
}
