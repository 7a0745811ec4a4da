/*
 * Language descriptor for a video, mapped from JSON and parcelable so that it can be nested inside
 * a video's parcel. Its three strings are written and read back in the same fixed order: name,
 * localName, engName.
 */
package video

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class VideoLanguage(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("localName")
    val localName: String,
    @JsonProperty("engName")
    val engName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(localName)
        parcel.writeString(engName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = VideoLanguageCreator()
    }

    /**
     * Each read asserts non-null, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    class VideoLanguageCreator : Parcelable.Creator<VideoLanguage> {
        override fun createFromParcel(parcel: Parcel): VideoLanguage {
            return VideoLanguage(parcel)
        }

        override fun newArray(size: Int): Array<VideoLanguage?> {
            return arrayOfNulls(size)
        }
    }

}
