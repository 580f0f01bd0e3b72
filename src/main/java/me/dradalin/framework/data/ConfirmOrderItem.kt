/*
 * Holds one line of an order being confirmed, with product, print, gift, purchase-limit and
 * first-order discount data, so that it can be passed between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same types, including the nested GiveInfo, which sits between isRandom and styleNo. The
 * extension functions at the end derive gift and print totals and the discount value from the
 * item's fields.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class ConfirmOrderItem(
    val id: String,
    val productBlankHand: Int,
    val productLogo: String?,
    val productMeetNum: Int,
    val productName: String?,
    val productPrice: String,
    val printImg: String,
    var productStock: Int,
    val productTickets: Int,
    var quantity: Int,
    var printName: String,
    var btnIsShow: Boolean = true,
    var position: Int,
    val isRandom: Int,
    val giveInfo: GiveInfo,
    var styleNo: String,
    var printStyleSize: Int,
    var orderType: Int,
    val isPrint: Int,//是否可以自主编码定制
    val limitBuyNum: String?,//每个用户限购数量
    var buyType: Int,//商品限制
    val firstDiscounts: String?,//首单打折折扣
    val skuId: Int,//货号
    val skuName: String, //规格
):Parcelable{
    companion object CREATOR : Parcelable.Creator<ConfirmOrderItem> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderItem {
            // Each read has to match the write at the same position in writeToParcel. The !! on a
            // non-null String throws NullPointerException if that slot holds null.
            return ConfirmOrderItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                GiveInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ConfirmOrderItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(productBlankHand)
        parcel.writeString(productLogo)
        parcel.writeInt(productMeetNum)
        parcel.writeString(productName)
        parcel.writeString(productPrice)
        parcel.writeString(printImg)
        parcel.writeInt(productStock)
        parcel.writeInt(productTickets)
        parcel.writeInt(quantity)
        parcel.writeString(printName)
        // The Boolean is stored as 1 or 0 because createFromParcel reads it back as readInt() !=
        // 0.
        parcel.writeInt(if (btnIsShow) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(isRandom)
        // GiveInfo writes its own fields inline with the same flags. Its reader must consume
        // exactly what it writes here, or every later field is read out of place.
        giveInfo.writeToParcel(parcel, flags)
        parcel.writeString(styleNo)
        parcel.writeInt(printStyleSize)
        parcel.writeInt(orderType)
        parcel.writeInt(isPrint)
        parcel.writeString(limitBuyNum)
        parcel.writeInt(buyType)
        parcel.writeString(firstDiscounts)
        parcel.writeInt(skuId)
        parcel.writeString(skuName)
    }
}

fun ConfirmOrderItem.totalGifts(): String{
    // Gifts scale with quantity. For example, quantity 3 and giveInfo.productBlankHand 2 give "6".
    return (this.quantity * this.giveInfo.productBlankHand.toInt()).toString()
}
fun ConfirmOrderItem.totalPrint() : String{
    // The print count is quantity times giveInfo.print. For example, 2 × 5 gives "10".
    return (this.quantity * this.giveInfo.print).toString()
}

//首单折扣
fun ConfirmOrderItem.firstDiscountsDouble() : Double {
    return firstDiscounts?.toDouble() ?: "0".toDouble()
}
