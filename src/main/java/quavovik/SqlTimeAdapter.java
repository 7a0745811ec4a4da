/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour "hh:mm:ss a" pattern, with JSON
 * null mapping to Java null in both directions. The factory builds a fresh adapter with its own
 * formatter only when the raw type is exactly Time, and read and write lock that adapter around
 * every use of the formatter.
 */
package quavovik;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Adapter for java.sql.Time values.
public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson parser, TypeToken<T> typeToken) {
            //noinspection unchecked
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };
    // SimpleDateFormat is not thread-safe, so parsing is synchronized on this adapter
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time read(JsonReader reader) throws IOException {
        Time time;
        // token 9 is a JSON null
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            time = null;
        } else {
            String s = reader.nextString();
            try {
                synchronized (this) {
                    Date date = format.parse(s);
                    // The parsed text holds only a time of day, so the date part falls back to 1
                    // January 1970 in the default time zone. For example, "03:15:00 PM" becomes
                    // 15:15 local time on that day, and the AM/PM marker is read in the default
                    // locale.
                    time = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // Any unparseable text surfaces as a JsonSyntaxException that names the text and
                // its JSON path.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + reader.getPreviousPath(), e);
            }
        }
        return time;
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Written in the same "hh:mm:ss a" pattern that read parses.
        String text;
        // hh runs from 01 to 12, so a time of 00:05 writes as "12:05:00 AM" and reads back to the
        // same time.
        synchronized (this) {
            text = format.format(value);
        }
        out.value(text);
    }
}
