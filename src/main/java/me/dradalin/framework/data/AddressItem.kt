/*
 * Parcelable shipping address model. The UI flags declared in the body sit outside the
 * constructor, so Parcelize does not save them and data class equality ignores them. Helpers join
 * the address parts and build an empty instance.
 */
package me.dradalin.framework.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用户收货地址信息
 */
@Parcelize
data class AddressItem(
    val addressId: String,
    var name: String,   //收件人
    var phone: String,  //电话
    var areaId: String, //地区id
    var province: String,//省
    var city: String,   //市
    var district: String,//区
    var detail: String, //详细信息
    var isDefault: Int, //是否为默认地址
    var fullAddress: String?//完整地址
) : Parcelable {
    var isShowManage: Boolean = false
    var isFirst: Boolean = false
    var isSelected: Boolean = false   //是否勾选该地址
}

//拼接完整地址
fun AddressItem.fullAddress() =  "$province$city$district$detail"

//默认
fun emptyAddressItem() = AddressItem("","","","","","","","",0,null)
