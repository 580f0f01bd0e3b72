/*
 * Holds an item's give details and makes them parcelable. writeToParcel writes the nine fields in
 * constructor order, and createFromParcel reads them back in that same order, so the two lists
 * must be changed together.
 */
package me.dradalin.framework.data

import android.os.Parcel
import android.os.Parcelable

data class GiveInfo(
                     val print: Int,
                     val productBlankHand : String,
                     val productTickets: Int,
                     val rareType: Int,
                     val bgImageNo: Int,
                     val url: String,
                     val printDesc: String?,
                     val incomeDesc: String?,
                     val styleNo: String
               ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(print)
        parcel.writeString(productBlankHand)
        parcel.writeInt(productTickets)
        parcel.writeInt(rareType)
        parcel.writeInt(bgImageNo)
        parcel.writeString(url)
        parcel.writeString(printDesc)
        parcel.writeString(incomeDesc)
        parcel.writeString(styleNo)
    }

    companion object CREATOR : Parcelable.Creator<GiveInfo> {
        override fun createFromParcel(parcel: Parcel): GiveInfo {
            // Reads the values in write order. The non-null strings productBlankHand, url and
            // styleNo use !! and throw if a null is read, while printDesc and incomeDesc may stay
            // null.
            return GiveInfo(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(),parcel.readString()!!, parcel.readString(), parcel.readString(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GiveInfo?> {
            return arrayOfNulls(size)
        }
    }

}
