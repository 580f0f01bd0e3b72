/*
 * Confirm-order request that is also Parcelable. Its fields are written and read back in the same
 * order, starting with items as a count plus each item's data.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class ConfirmOrderReq(
    var items: List<ConfirmOrderItemReq>,
    var isFromCart: Int,
    val addressId: String? = null,
    var paymentId: String,
    var orderId : String = "",
    var buyType : Int = 0,
    var useScore : Int = 0//0为不使用,1为使用
) :
    Parcelable {
    /**
     * paymentId and orderId are asserted non-null, which holds for any parcel this class wrote,
     * since both properties are non-null. addressId may be null.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<ConfirmOrderItemReq>().apply {
            repeat(parcel.readInt()) {
                add(ConfirmOrderItemReq.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(isFromCart)
        parcel.writeString(addressId)
        parcel.writeString(paymentId)
        parcel.writeString(orderId)
        parcel.writeInt(buyType)
        parcel.writeInt(useScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderReq> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderReq {
            return ConfirmOrderReq(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmOrderReq?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Builds a request with no items, isFromCart 1 and addressId "0". orderId, buyType and useScore
 * keep their declared defaults.
 */
fun emptyConfirmOrderReq() = ConfirmOrderReq(emptyList(), 1, "0", "")
