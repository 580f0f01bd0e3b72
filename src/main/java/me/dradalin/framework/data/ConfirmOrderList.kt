/*
 * Carries an order's confirmation totals and its line items, and is passed between Android
 * components as a Parcelable. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. The item list is stored as a count followed by each item's own parcel
 * data.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class ConfirmOrderList(
    var payAmount: String,//总价
    val expressFee: String,//运费
    var quantity: String,//总数量
    var tickets: String,//优惠券
    val allAmount: String?,//总价
    val orderType: Int,
    var bankHand: String,//银行手续费
    val items: List<ConfirmOrderItem>,
    val printStyleSize: Int,
    val score: String?
) : Parcelable {
    /**
     * The !! asserts make a parcel holding null for payAmount, expressFee, quantity, tickets or
     * bankHand throw here. Only allAmount and score may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<ConfirmOrderItem>().apply {
            // Reads the count written before the items, then that many items, so a count of 0
            // yields an empty list.
            repeat(parcel.readInt()) {
                add(ConfirmOrderItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payAmount)
        parcel.writeString(expressFee)
        parcel.writeString(quantity)
        parcel.writeString(tickets)
        parcel.writeString(allAmount)
        parcel.writeInt(orderType)
        parcel.writeString(bankHand)
        // The size goes before the items so the parcel constructor knows how many to read back.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(printStyleSize)
        parcel.writeString(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable contract finds the required static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmOrderList> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderList {
            return ConfirmOrderList(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmOrderList?> {
            return arrayOfNulls(size)
        }
    }
}
