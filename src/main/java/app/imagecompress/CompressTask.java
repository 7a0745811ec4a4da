/*
 * Compresses one image through an ImageCompressor and returns the resulting File, with
 * options.quality choosing the sizing rule. Mode 1 caps the short side at 1280 or, for narrow
 * images, the long side at 720. Mode 3 derives a smaller size and a KB target from aspect ratio
 * and long side, and mode 4 keeps the original size. Each branch gets an output path and rotation
 * angle from the compressor and passes width, height, angle and a limit to compress; some small
 * mode 3 inputs, and any other mode, return the input file.
 */
package app.imagecompress;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CompressTask implements Callable {

    public final ImageCompressor compressor;
    public final File file;

    public CompressTask(ImageCompressor compressor, File file) {
        this.compressor = compressor;
        this.file = file;
    }


    @Override
    public final Object call() throws IOException {
        ImageCompressor compressor = this.compressor;
        int mode = compressor.options.quality;
        File file = this.file;
        if (mode != 1) {
            if (mode != 3) {
                if (mode == 4) {
                    // 自定义压缩：按原尺寸与原文件大小压缩
                    String outputPath = compressor.createOutputPath();
                    String path = file.getAbsolutePath();
                    int angle = compressor.rotationAngle(path);
                    long sizeKb = file.length() / 1024L;
                    int[] size = ImageCompressor.imageSize(path);
                    int width = size[0];
                    int height = size[1];
                    // width and height are the original dimensions, so scale is 1.0 and the
                    // targets equal the original size, e.g. 3000x4000 stays 3000x4000.
                    float scale = Math.min((float) width / size[0], (float) height / size[1]);
                    int targetWidth = (int) (size[0] * scale);
                    int targetHeight = (int) (size[1] * scale);
                    // file.length() is never negative, so the left test holds and compress runs at
                    // original size with the file's own KB as the limit.
                    if (!(0 > file.length() / 1024.0F) || scale != 1.0F) {
                        file = compressor.compress(path, outputPath, targetWidth, targetHeight, angle, sizeKb);
                    }
                }
            } else {
                // 按宽高比与长边计算目标尺寸和目标大小（KB）
                String outputPath = compressor.createOutputPath();
                String path = file.getAbsolutePath();
                int angle = compressor.rotationAngle(path);
                int thumbWidth = ImageCompressor.imageSize(path)[0];
                int thumbHeight = ImageCompressor.imageSize(path)[1];
                // landscape is taken from the raw size; thumbWidth and thumbHeight end as short
                // and long side, so for landscape the final call passes the long side as width and
                // truncates the KB target to a long.
                boolean landscape = thumbWidth > thumbHeight;
                // Odd dimensions are rounded up to even before any ratio or division, e.g.
                // 1081x1921 becomes 1082x1922.
                if (thumbWidth % 2 == 1) {
                    thumbWidth++;
                }
                if (thumbHeight % 2 == 1) {
                    thumbHeight++;
                }
                int shortSide = thumbWidth > thumbHeight ? thumbHeight : thumbWidth;
                int longSide = thumbWidth > thumbHeight ? thumbWidth : thumbHeight;
                double longSideValue = longSide;
                double ratio = shortSide / longSideValue;
                double minTargetKb = 100.0;
                double targetKb = 60.0;
                if (ratio <= 1.0 && ratio > 0.5625) {
                    if (longSide < 1664) {
                        // Near-square images under 1664 on the long side and under 150 KB are
                        // returned untouched.
                        if (file.length() / 1024L < 150L) {
                            return file;
                        }
                        thumbWidth = shortSide;
                        thumbHeight = longSide;
                        // Keeps full size; e.g. 1200x1600 gives 1,920,000 / 2,768,896 × 150 ≈ 104
                        // KB, with 60 KB as the floor.
                        double computedKb = shortSide * longSide / Math.pow(1664.0, 2.0) * 150.0;
                        if (!(computedKb < 60.0)) {
                            targetKb = computedKb;
                        }
                    } else if (longSide < 1664 || longSide >= 4990) {
                        double computedKb;
                        if (longSide >= 4990 && longSide < 10240) {
                            // e.g. 6000x8000 becomes 1500x2000, giving 3,000,000 / 6,553,600 × 300
                            // ≈ 137 KB, floored at 100 KB; from 10240 up the divisor below is at
                            // least 8.
                            thumbWidth = shortSide / 4;
                            thumbHeight = longSide / 4;
                            computedKb = thumbWidth * thumbHeight / Math.pow(2560.0, 2.0) * 300.0;
                            if (!(computedKb < 100.0)) {
                                minTargetKb = computedKb;
                            }
                        } else {
                            int divisor = longSide / 1280;
                            if (divisor == 0) {
                                divisor = 1;
                            }
                            thumbWidth = shortSide / divisor;
                            thumbHeight = longSide / divisor;
                            computedKb = thumbWidth * thumbHeight / Math.pow(2560.0, 2.0) * 300.0;
                            if (!(computedKb < 100.0)) {
                                minTargetKb = computedKb;
                            }
                        }
                        targetKb = minTargetKb;
                    } else {
                        // Long sides from 1664 to 4989 are halved, e.g. 3000x4000 becomes
                        // 1500x2000, giving about 144.6 KB, floored at 60 KB.
                        thumbWidth = shortSide / 2;
                        thumbHeight = longSide / 2;
                        double computedKb = thumbWidth * thumbHeight / Math.pow(2495.0, 2.0) * 300.0;
                        if (!(computedKb < 60.0)) {
                            targetKb = computedKb;
                        }
                    }
                } else {
                    if (ratio <= 0.5625 && ratio > 0.5) {
                        // Ratios in (0.5, 0.5625] are left as they are when the long side is under
                        // 1280 and the file under 200 KB.
                        if (longSide < 1280 && file.length() / 1024L < 200L) {
                            return file;
                        }
                        int divisor = longSide / 1280;
                        if (divisor == 0) {
                            divisor = 1;
                        }
                        thumbWidth = shortSide / divisor;
                        thumbHeight = longSide / divisor;
                        // e.g. 1080x1920 keeps divisor 1 and gets 2,073,600 / 3,686,400 × 400 =
                        // 225 KB, floored at 100 KB.
                        double computedKb = thumbWidth * thumbHeight / 3.6864E06 * 400.0;
                        if (!(computedKb < 100.0)) {
                            minTargetKb = computedKb;
                        }
                    } else {
                        double scaledLongSide = 1280.0 / ratio;
                        // long / (1280 / ratio) equals short / 1280, so the divisor is the short
                        // side over 1280 rounded up; e.g. 1000x3000 gives divisor 1 and 3,000,000
                        // / 4,915,200 × 500 ≈ 305 KB.
                        int divisor = (int) Math.ceil(longSideValue / scaledLongSide);
                        thumbWidth = shortSide / divisor;
                        thumbHeight = longSide / divisor;
                        double computedKb = thumbWidth * thumbHeight / (scaledLongSide * 1280.0) * 500.0;
                        if (!(computedKb < 100.0)) {
                            minTargetKb = computedKb;
                        }
                    }
                    targetKb = minTargetKb;
                }
                // 横图时交换宽高
                file = compressor.compress(path, outputPath, landscape ? thumbHeight : thumbWidth,
                        landscape ? thumbWidth : thumbHeight, angle, (long) targetKb);
            }
        } else {
            // 限制短边/长边的最大像素后压缩
            String outputPath = compressor.createOutputPath();
            String path = file.getAbsolutePath();
            // Default limit is one fifth of file.length(); only the near-square cases replace it
            // with 60.
            long maxSize = file.length() / 5L;
            int angle = compressor.rotationAngle(path);
            int[] size = ImageCompressor.imageSize(path);
            int width;
            int height;
            if (size[0] <= size[1]) {
                double ratio = (double) size[0] / size[1];
                if (ratio <= 1.0 && ratio > 0.5625) {
                    // e.g. 3000x4000: ratio 0.75, width 1280, height 4000 × 1280 / 3000 = 1706 in
                    // integer math, multiplying before dividing to keep precision.
                    width = size[0] > 1280 ? 1280 : size[0];
                    height = size[1] * width / size[0];
                    maxSize = 60;
                } else if (ratio <= 0.5625) {
                    // e.g. 1080x2400: ratio 0.45, height 720, width 1080 × 720 / 2400 = 324.
                    height = size[1] > 720 ? 720 : size[1];
                    width = size[0] * height / size[1];
                } else {
                    // Reached when the ratio fits neither test, e.g. NaN when both reported
                    // dimensions are 0; compress then gets 0x0 and a 0 limit.
                    width = 0;
                    height = 0;
                    maxSize = 0L;
                }
            } else {
                // Landscape mirrors the portrait rules with the sides swapped: 1280 caps height
                // and 720 caps width.
                double ratio = (double) size[1] / size[0];
                if (ratio <= 1.0 && ratio > 0.5625) {
                    height = size[1] > 1280 ? 1280 : size[1];
                    width = size[0] * height / size[1];
                    maxSize = 60;
                } else if (ratio <= 0.5625) {
                    width = size[0] > 720 ? 720 : size[0];
                    height = size[1] * width / size[0];
                } else {
                    width = 0;
                    height = 0;
                    maxSize = 0L;
                }
            }
            file = compressor.compress(path, outputPath, width, height, angle, maxSize);
        }
        return file;
    }
}
