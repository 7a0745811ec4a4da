// Stand-in for com.kbeanie.multipicker.api.entity.ChosenImage (com.kbeanie:multipicker, which no
// registry serves): a picked image; it travels to the preview screen as a Parcelable.
package com.kbeanie.multipicker.api.entity;

import android.os.Parcel;

public class ChosenImage extends ChosenFile {
    public ChosenImage() {
    }

    protected ChosenImage(Parcel in) {
        super(in);
    }

    public static final Creator<ChosenImage> CREATOR = new Creator<ChosenImage>() {
        @Override
        public ChosenImage createFromParcel(Parcel in) {
            return new ChosenImage(in);
        }

        @Override
        public ChosenImage[] newArray(int size) {
            return new ChosenImage[size];
        }
    };
}
