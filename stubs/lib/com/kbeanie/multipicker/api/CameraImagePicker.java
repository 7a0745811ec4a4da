// Stand-in for com.kbeanie.multipicker.api.CameraImagePicker (com.kbeanie:multipicker, which no
// registry serves): takes a picture with the camera app into a file of the app.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.kbeanie.multipicker.core.ImagePickerImpl;

import java.io.File;

public final class CameraImagePicker extends ImagePickerImpl {
    public CameraImagePicker(Activity activity) {
        super(activity, PICK_IMAGE_CAMERA);
    }

    /**
     * Starts the camera app writing into a new file and returns that file's path; the result comes
     * back to onActivityResult under PICK_IMAGE_CAMERA. The file is shared through the
     * FileProvider "<package>.multipicker.fileprovider", as the library does.
     */
    public String pickImage() {
        File file = new File(picturesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".multipicker.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        path = file.getAbsolutePath();
        activity.startActivityForResult(intent, pickerType);
        return path;
    }
}
