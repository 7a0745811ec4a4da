/*
 * Per-image settings; CompressTask treats quality as a mode switch and returns the file untouched
 * for any value but 1, 3 or 4.
 */
package app.imagecompress;

import android.graphics.Bitmap;

import java.io.File;

public final class CompressOptions {
    // 文件对象
    public File file;
    // 压缩成的文件格式
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    // 压缩模式：1、3、4 各对应一种压缩算法
    public int quality = 3;

    public CompressOptions(File file) {
        this.file = file;
    }

}
