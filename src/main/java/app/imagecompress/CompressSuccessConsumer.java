/*
 * RxJava Consumer that casts its value, unchecked, to a List of Files and passes it to the wrapped
 * callback's onSuccess.
 */
package app.imagecompress;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class CompressSuccessConsumer implements Consumer {
    public final CompressCallback listener;

    public CompressSuccessConsumer(CompressCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        listener.onSuccess((List<File>) value);
    }
}
