/*
 * Carries one express entry's content and date, and is parcelled by writing both strings and
 * reading them back in the same order.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class ExpressItem(val content: String, val date: String) : Parcelable {
    /**
     * These are body properties, so parcelling, equals and copy ignore them, and an item rebuilt
     * from a parcel starts with both set to false.
     */
    var isFirst = false
    var isLast = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<ExpressItem> {
        override fun createFromParcel(parcel: Parcel): ExpressItem {
            return ExpressItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExpressItem?> {
            return arrayOfNulls(size)
        }
    }
}
