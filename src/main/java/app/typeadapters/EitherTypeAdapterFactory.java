package app.typeadapters;

import app.formatting.BidFormatter;
import app.strings.StringBuilders;
import serial.h_2;
import serial.w_2;
import serial.x_2;
import lb.a_2;

/**
 * Factory that hands out one adapter for either of two types.
 */
public final class EitherTypeAdapterFactory implements x_2 {
    public final Class typeA;
    public final Class typeB;
    public final w_2 adapter;

    /**
     * Constructs the factory.
     * @param typeA type A
     * @param typeB type B
     * @param adapter adapter returned for both types
     */
    public EitherTypeAdapterFactory(Class typeA, Class typeB, w_2 adapter) {
        this.typeA = typeA;
        this.typeB = typeB;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> w_2<T> a(final h_2 gson, final a_2<T> type) {
        // Only the raw class is compared, so every generic parameterization of typeA or typeB gets
        // the same adapter.
        final Class<? super T> rawType = type.a;
        // Matching is by exact raw-class identity. A subclass of typeA or typeB gets null, so
        // later factories handle it. The cast is unchecked because one adapter serves two types.
        return ((rawType == typeA) || (rawType == typeB)) ? (w_2<T>)adapter : null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.of("Factory[type=");
        BidFormatter.appendClass(typeB, builder, "+");
        BidFormatter.appendClass(typeA, builder, ",adapter=");
        return builder.append(adapter).append("]").toString();
    }
}
