/*
 * Serializes java.sql.Timestamp by delegating to the adapter that the same Gson instance uses for
 * java.util.Date, so its JSON form follows that adapter's format. The factory looks up the
 * delegate from the Gson passed to create, and read rebuilds a Timestamp from the milliseconds of
 * the Date the delegate returns.
 */
package quavovik;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.sql.Timestamp;
import java.util.Date;

// Adapter for java.sql.Timestamp values, built on the adapter for java.util.Date.
public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson parser, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                TypeAdapter<Date> dateAdapter =
                        (TypeAdapter<Date>) parser.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            } else {
                return null;
            }
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    /**
     * Private, so every instance comes from the factory with its delegate already resolved.
     */
    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
    @Override
    public Timestamp read(JsonReader reader) throws IOException {
        Date date = dateAdapter.read(reader);
        // A null from the delegate stays null; otherwise the result carries at most millisecond
        // precision, because it is built from getTime.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a Date, so the delegate writes it, null included.
        dateAdapter.write(out, value);
    }
}
