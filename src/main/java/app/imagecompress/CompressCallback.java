/*
 * Receives the result, completion or failure of an image compression.
 */
package app.imagecompress;

import java.io.File;
import java.util.List;

public interface CompressCallback {
    void onSuccess(List<File> result);
    void onComplete();
    void onError(Throwable error);
}
