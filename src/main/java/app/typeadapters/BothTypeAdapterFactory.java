package app.typeadapters;

import app.formatting.BidFormatter;
import app.strings.StringBuilders;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory that hands out one adapter for either of two types.
 */
public final class BothTypeAdapterFactory implements TypeAdapterFactory {
    public final Class typeA;
    public final Class typeB;
    public final TypeAdapter adapter;

    /**
     * Constructs the factory.
     * @param typeA type A
     * @param typeB type B
     * @param adapter adapter returned for both types
     */
    public BothTypeAdapterFactory(Class typeA, Class typeB, TypeAdapter adapter) {
        this.typeA = typeA;
        this.typeB = typeB;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Matching is by exact class identity, and subclasses get null. The unchecked cast lets a
        // single adapter instance answer for both types.
        return ((rawType == typeA) || (rawType == typeB)) ? (TypeAdapter<T>)adapter : null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.of("Factory[type=");
        BidFormatter.appendClass(typeA, builder, "+");
        BidFormatter.appendClass(typeB, builder, ",adapter=");
        return builder.append(adapter).append("]").toString();
    }
}
