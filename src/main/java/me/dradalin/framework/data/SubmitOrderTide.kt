/*
 * Passes an order's number, payAmount, payTimeOut and state between Android components by
 * flattening them into a Parcel.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class SubmitOrderTide(
        val orderNo: String,
        var payAmount: String,
        val payTimeOut: Long,
        val state: Int): Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(payAmount)
        parcel.writeLong(payTimeOut)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitOrderTide> {
        override fun createFromParcel(parcel: Parcel): SubmitOrderTide {
            // Null strings read from the parcel become empty strings, so orderNo and payAmount
            // stay non-null.
            return SubmitOrderTide(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readLong(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<SubmitOrderTide?> {
            return arrayOfNulls(size)
        }
    }

}

fun emptySubmitOrderTide() =
        SubmitOrderTide(orderNo = "", payAmount = "", payTimeOut = 0, state = 0)
