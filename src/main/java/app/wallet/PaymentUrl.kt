/*
 * Describes a payment link by name, identifier and order id, passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds instances through that constructor.
 */
package app.wallet

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentUrl(
    @JsonProperty("name") val name : String,
    @JsonProperty("url") val url : String?,
    @JsonProperty("identifier") val identifier : String,
    @JsonProperty("orderId") val orderId : String,
    @JsonProperty("trOverride") val trOverride : Boolean?
) : Parcelable {

    /**
     * Reads fields in write order; a null name, identifier or orderId throws NullPointerException.
     */
    constructor (parcel : Parcel) : this (
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()?.let {
            // The flag travels as text, so "true" and "false" map back, and any other text becomes
            // null.
            when(it) {
                "true" -> true
                "false" -> false
                else -> null
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(identifier)
        parcel.writeString(orderId)
        parcel.writeString(trOverride?.toString())
    }

    companion object CREATOR : Parcelable.Creator<PaymentUrl> {
        override fun createFromParcel(parcel : Parcel): PaymentUrl {
            return PaymentUrl(parcel)
        }

        override fun newArray(size : Int): Array<PaymentUrl?> {
            return arrayOfNulls(size)
        }
    }
}
