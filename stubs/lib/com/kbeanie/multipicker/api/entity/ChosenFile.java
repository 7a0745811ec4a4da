// Stand-in for com.kbeanie.multipicker.api.entity.ChosenFile (com.kbeanie:multipicker, which no
// registry serves): a picked file, copied to local storage, with the members the app reads.
package com.kbeanie.multipicker.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChosenFile implements Parcelable {
    /** The uri the file was picked from. */
    private String queryUri;
    /** Local file path of the picked file. */
    private String originalPath;
    private String mimeType;
    /** File extension with its dot, for example ".jpg". */
    private String extension;

    public ChosenFile() {
    }

    protected ChosenFile(Parcel in) {
        queryUri = in.readString();
        originalPath = in.readString();
        mimeType = in.readString();
        extension = in.readString();
    }

    public String getQueryUri() {
        return queryUri;
    }

    public void setQueryUri(String queryUri) {
        this.queryUri = queryUri;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queryUri);
        dest.writeString(originalPath);
        dest.writeString(mimeType);
        dest.writeString(extension);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChosenFile> CREATOR = new Creator<ChosenFile>() {
        @Override
        public ChosenFile createFromParcel(Parcel in) {
            return new ChosenFile(in);
        }

        @Override
        public ChosenFile[] newArray(int size) {
            return new ChosenFile[size];
        }
    };
}
