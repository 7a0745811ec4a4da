/*
 * RxJava Consumer that casts each value to Throwable for onError; a value of any other type throws
 * ClassCastException.
 */
package app.imagecompress;

import io.reactivex.functions.Consumer;

public final class CompressErrorConsumer implements Consumer {

    public final CompressCallback listener;

    public CompressErrorConsumer(CompressCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        listener.onError((Throwable) value);
    }
}
