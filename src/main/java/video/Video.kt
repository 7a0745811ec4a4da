package video

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty as w_2

data class Video(
    @w_2("id")
    val id: String,
    @w_2("lang")
    val lang: VideoLanguage,
    @w_2("title")
    val title: String,
    @w_2("description")
    val description: String,
    @w_2("dataUrl")
    val dataUrl: String,
    @w_2("thumbUrl")
    val thumbUrl: String
) : Parcelable {
    /**
     * Write order must match the read order in the Parcel constructor; reordering either side
     * breaks unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nested language is written with its own CREATOR so it can be read back as a
        // Parcelable.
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
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unparcelling requires.
         */
        @JvmField
        val CREATOR = VideoCreator()
    }

    /**
     * The non-null asserts hold because every field is a non-null String, so no null is written.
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
