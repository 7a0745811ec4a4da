/*
 * Immutable video record mapped from JSON by Jackson and passed between Android components as a
 * Parcelable, with its language nested as a Parcelable of its own. writeToParcel and the Parcel
 * constructor must keep the same field order, since a Parcel is read back in sequence, and CREATOR
 * is the static field Android looks up to rebuild instances.
 */
package video

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Video(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("lang")
    val lang: VideoLanguage,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("description")
    val description: String,
    @JsonProperty("dataUrl")
    val dataUrl: String,
    @JsonProperty("thumbUrl")
    val thumbUrl: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(lang, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(dataUrl)
        parcel.writeString(thumbUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = VideoCreator()
    }

    /**
     * Each read asserts non-null, so a string or language written as null throws here. The
     * language needs its own class loader because writeParcelable stores the class name that
     * readParcelable resolves.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readParcelable(VideoLanguage::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    class VideoCreator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
