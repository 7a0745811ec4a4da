package app.imagecompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Joins the results of the per-file CompressTasks, in the order of the sources, into one list.
 */
public final class CompressResultZipper implements Function<Object[], List<File>> {
    @Override
    public final List<File> apply(Object[] results) {
        List<File> files = new ArrayList<>(results.length);
        for (Object result : results) {
            files.add((File) result);
        }
        return files;
    }
}
