/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern, with JSON null
 * mapping to Java null in both directions. Each time Gson asks the factory for exactly
 * java.sql.Date, it gets a fresh adapter that owns its own formatter, and read and write both lock
 * that adapter while using it.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;

// Adapter for java.sql.Date values.
public final class SqlDateAdapter extends TypeAdapter<java.sql.Date> {

    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson parser, TypeToken<T> typeToken) {
            // The check is by class identity, so a subclass of java.sql.Date gets null here, which
            // tells Gson to look to its other factories.
            return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    // SimpleDateFormat is not thread-safe, so parsing is synchronized on this adapter
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public java.sql.Date read(JsonReader reader) throws IOException {
        java.sql.Date date;
        // token 9 is a JSON null
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            date = null;
        } else {
            String s = reader.nextString();
            try {
                synchronized (this) {
                    // The pattern is applied in the default locale and time zone, so under an
                    // English locale "Jan 5, 2020" parses to midnight local time on that day, and
                    // month names may fail to parse under other locales.
                    java.util.Date dateTime = format.parse(s);
                    date = new java.sql.Date(dateTime.getTime());

                }
            } catch (ParseException e) {
                // Any unparseable text becomes a JsonSyntaxException that names the text and its
                // JSON path and keeps the ParseException as its cause.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPreviousPath(), e);
            }
        }
        return date;
    }

    @Override
    public void write(JsonWriter out, java.sql.Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Written in the same "MMM d, yyyy" pattern that read parses.
        String text;
        synchronized (this) {
            text = format.format(value);
        }
        out.value(text);
    }
}
