// Stand-in for com.kbeanie.multipicker.api.ImagePicker (com.kbeanie:multipicker, which no registry
// serves): picks one or more images from the gallery through the system picker.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import com.kbeanie.multipicker.core.ImagePickerImpl;

public final class ImagePicker extends ImagePickerImpl {
    private boolean allowMultiple;

    public ImagePicker(Activity activity) {
        super(activity, PICK_IMAGE_DEVICE);
    }

    public void allowMultiple() {
        allowMultiple = true;
    }

    /** The result comes back to the activity's onActivityResult under PICK_IMAGE_DEVICE. */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, pickerType);
    }
}
