/*
 * Carries an item id and quantity, with an optional print item id and sku id, as a Parcelable
 * request entry. createFromParcel reads the four fields in the same order writeToParcel writes
 * them.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class ConfirmOrderItemReq(
    val id: String,
    val quantity: Int,
    val printItemId: String? = null,
    val skuId: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ConfirmOrderItemReq> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderItemReq {
            // The id uses !!, so a null in the first slot throws. printItemId and skuId stay
            // nullable and come back as null if they were written as null.
            return ConfirmOrderItemReq(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmOrderItemReq?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
        parcel.writeString(printItemId)
        parcel.writeString(skuId)
    }
}
