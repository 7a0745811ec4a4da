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
public final class EitherTypeAdapterFactory implements TypeAdapterFactory {
    public final Class typeA;
    public final Class typeB;
    public final TypeAdapter adapter;

    /**
     * Constructs the factory.
     * @param typeA type A
     * @param typeB type B
     * @param adapter adapter returned for both types
     */
    public EitherTypeAdapterFactory(Class typeA, Class typeB, TypeAdapter adapter) {
        this.typeA = typeA;
        this.typeB = typeB;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Only the raw class is compared, so every generic parameterization of typeA or typeB gets
        // the same adapter.
        final Class<? super T> rawType = type.getRawType();
        // Matching is by exact raw-class identity. A subclass of typeA or typeB gets null, so
        // later factories handle it. The cast is unchecked because one adapter serves two types.
        return ((rawType == typeA) || (rawType == typeB)) ? (TypeAdapter<T>)adapter : null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.of("Factory[type=");
        BidFormatter.appendClass(typeB, builder, "+");
        BidFormatter.appendClass(typeA, builder, ",adapter=");
        return builder.append(adapter).append("]").toString();
    }
}
