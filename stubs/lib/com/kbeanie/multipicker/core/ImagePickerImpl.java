// Stand-in for com.kbeanie.multipicker.core.ImagePickerImpl (com.kbeanie:multipicker, which no
// registry serves): the shared part of the gallery and camera pickers. processImages turns the
// uris a picker intent returned into local files and hands them to the callback as ChosenImages.
package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ImagePickerImpl {
    /** Request code of a gallery pick (the library's Picker.PICK_IMAGE_DEVICE). */
    public static final int PICK_IMAGE_DEVICE = 3111;
    /** Request code of a camera capture (the library's Picker.PICK_IMAGE_CAMERA). */
    public static final int PICK_IMAGE_CAMERA = 4222;

    protected final Activity activity;
    public final int pickerType;
    public ImagePickerCallback callback;
    /** Largest thumbnail side the caller asks for; this stand-in makes no thumbnails. */
    public int maxSize;
    /** Output file of a camera capture. */
    public String path;

    protected ImagePickerImpl(Activity activity, int pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
    }

    /** Folder the picked and captured images are kept in. */
    protected File picturesDir() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getCacheDir(), "pictures");
        }
        dir.mkdirs();
        return dir;
    }

    public void processImages(List<String> uris) {
        List<ChosenImage> images = new ArrayList<>(uris.size());
        try {
            for (String uri : uris) {
                images.add(toImage(Uri.parse(uri)));
            }
        } catch (IOException e) {
            LogUtils.d("ImagePickerImpl", "processImages: " + e);
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (callback != null) {
            callback.onImagesChosen(images);
        }
    }

    private ChosenImage toImage(Uri uri) throws IOException {
        ChosenImage image = new ChosenImage();
        image.setQueryUri(uri.toString());
        String name = uri.getLastPathSegment();
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            image.setOriginalPath(uri.getPath());
            image.setExtension(extensionOf(name, null));
            image.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(image.getExtension().replace(".", "")));
            return image;
        }
        // A content uri is copied into the pictures folder, so the image has a file path.
        image.setMimeType(activity.getContentResolver().getType(uri));
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtils.d("ImagePickerImpl", "no display name for " + uri);
        }
        image.setExtension(extensionOf(name, image.getMimeType()));
        File out = new File(picturesDir(), "IMG_" + System.nanoTime() + image.getExtension());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
        image.setOriginalPath(out.getAbsolutePath());
        return image;
    }

    /** The extension with its dot, from the file name, else from the mime type; "" if neither tells. */
    private static String extensionOf(String name, String mimeType) {
        if (name != null && name.lastIndexOf('.') > 0) {
            return name.substring(name.lastIndexOf('.')).toLowerCase();
        }
        if (mimeType != null) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (ext == null && mimeType.startsWith("image/")) {
                ext = mimeType.substring("image/".length());
            }
            if (ext != null) {
                return "." + ext;
            }
        }
        return "";
    }
}
