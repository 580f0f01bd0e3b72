/*
 * Carries the result of a cash request as five strings: result text, status text, amount, fee and
 * channel. It implements Parcelable by hand so it can be passed between Android components.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class CashApply(
        val resultText: String,
        val statusText: String,
        val amount: String,
        val fee: String,
        val channel: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the five strings in declaration order, and createFromParcel depends on that exact
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(resultText)
        writeString(statusText)
        writeString(amount)
        writeString(fee)
        writeString(channel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashApply> = object : Parcelable.Creator<CashApply> {
            // Reads the fields back in the order they were written, turning any null into an empty
            // string so the non-null properties stay valid.
            override fun createFromParcel(parcel: Parcel): CashApply = CashApply(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty()
            )
            override fun newArray(size: Int): Array<CashApply?> = arrayOfNulls(size)
        }
    }
}
