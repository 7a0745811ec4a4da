/*
 * RxJava Consumer that ignores its value and calls onComplete on the wrapped CompressCallback.
 */
package app.imagecompress;

import io.reactivex.functions.Consumer;

public final class CompressCompleteConsumer implements Consumer {
    public final CompressCallback listener;

    public CompressCompleteConsumer(CompressCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void accept(Object value) {
        listener.onComplete();
    }
}
