// Stand-in for com.kbeanie.multipicker.api.callbacks.ImagePickerCallback (com.kbeanie:multipicker,
// which no registry serves): what a picker reports once the picked images are ready.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {
    void onImagesChosen(List<ChosenImage> images);

    void onError();
}
