package app.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Luban-style compressor used by CompressTask: decodes an image near a target size, turns it
 * upright and writes it as JPEG (or the options' format), lowering the quality until the file
 * fits the target size in KB.
 */
public final class ImageCompressor {
    public final CompressOptions options;

    public ImageCompressor(CompressOptions options) {
        this.options = options;
    }

    /** A new file in the cache folder of the options, for example ".../luban_disk_cache/123.jpg". */
    public String createOutputPath() {
        String extension = options.format == Bitmap.CompressFormat.PNG ? ".png"
                : options.format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        return new File(options.file, System.nanoTime() + extension).getPath();
    }

    /** Degrees the camera's EXIF orientation asks for (0, 90, 180 or 270). */
    public int rotationAngle(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Width and height of the stored image, read without decoding its pixels. */
    public static int[] imageSize(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return new int[]{bounds.outWidth, bounds.outHeight};
    }

    /**
     * Writes src to dst scaled down to about width x height, rotated by angle, and no larger than
     * sizeKb where the quality (lowered in steps of 6) allows.
     */
    public File compress(String src, String dst, int width, int height, int angle, long sizeKb) throws IOException {
        int[] size = imageSize(src);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        // Power-of-two subsampling first, then the whole ratio, so the decoded image is not much
        // larger than the target.
        int sample = 1;
        while (width > 0 && height > 0 && size[0] / (sample * 2) >= width && size[1] / (sample * 2) >= height) {
            sample *= 2;
        }
        if (width > 0 && height > 0) {
            sample = Math.max(sample, Math.max((int) Math.ceil(size[0] / (float) width), (int) Math.ceil(size[1] / (float) height)));
        }
        decode.inSampleSize = Math.max(sample, 1);
        Bitmap bitmap = BitmapFactory.decodeFile(src, decode);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + src);
        }
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(options.format, quality, stream);
        while (stream.size() / 1024 > sizeKb && quality > 6) {
            stream.reset();
            quality -= 6;
            bitmap.compress(options.format, quality, stream);
        }
        bitmap.recycle();
        File out = new File(dst);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            stream.writeTo(fos);
        }
        return out;
    }
}
