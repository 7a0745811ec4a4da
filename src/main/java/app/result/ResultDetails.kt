/*
 * Holds one session's result record for a provider, read from JSON by Jackson and passed between
 * Android components as a Parcelable. Jackson fills the constructor from the named JSON keys,
 * leaving the pana, digit and jodi fields null when absent. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable
import ud.GameType
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Visibility ANY lets Jackson use the backing fields even when they are not public.
 */
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY
)
/**
 * JSON keys with no matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResultDetails(
    @JsonProperty("date")
    val date: String,
    @JsonProperty("dayOfWeek")
    val dayOfWeek: String,
    @JsonProperty("providerName")
    val providerName: String,
    @JsonProperty("gameType")
    val gameType: GameType,
    @JsonProperty("sessionId")
    val sessionId: String,
    @JsonProperty("closeBidTime")
    val closeBidTime: String,
    @JsonProperty("openPana")
    val openPana: String? = null,
    @JsonProperty("closePana")
    val closePana: String? = null,
    @JsonProperty("openBidTime")
    val openBidTime: String,
    @JsonProperty("openDigit")
    val openDigit: String? = null,
    @JsonProperty("closeDigit")
    val closeDigit: String? = null,
    @JsonProperty("jodiDigits")
    val jodiDigits: String? = null,
    @JsonProperty("providerId")
    val providerId: String,
    @JsonProperty("openBidResultTime")
    val openBidResultTime: String,
    @JsonProperty("closeBidResultTime")
    val closeBidResultTime: String,
    @JsonProperty("closeActive")
    val closeActive: Boolean,
    @JsonProperty("openActive")
    val openActive: Boolean
) : Parcelable {

    /**
     * This write order is the parcel layout that the Parcel constructor reads back, so adding or
     * reordering a property needs the same change in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(dayOfWeek)
        dest.writeString(providerName)
        // The enum is stored by ordinal, so reordering GameType constants changes what existing
        // parcels decode to.
        dest.writeInt(gameType.ordinal)
        dest.writeString(sessionId)
        dest.writeString(closeBidTime)
        dest.writeString(openPana)
        dest.writeString(closePana)
        dest.writeString(openBidTime)
        dest.writeString(openDigit)
        dest.writeString(closeDigit)
        dest.writeString(jodiDigits)
        dest.writeString(providerId)
        dest.writeString(openBidResultTime)
        dest.writeString(closeBidResultTime)
        // Each Boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(if (closeActive) 1 else 0)
        dest.writeByte(if (openActive) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Required fields use !!, so a null in those slots throws NullPointerException, while optional
     * fields stay nullable. Any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        GameType.values()[parcel.readInt()],
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    )

    /**
     * Android finds the CREATOR companion to rebuild instances, and newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ResultDetails> {
        override fun createFromParcel(parcel: Parcel) = ResultDetails(parcel)

        override fun newArray(size: Int): Array<ResultDetails?> =
            arrayOfNulls(size)
    }
}
