@file:JvmName("AddressItemKt")

package me.dradalin.framework.data

//拼接完整地址
fun AddressItem.fullAddress() =  "$province$city$district$detail"

//默认
fun emptyAddressItem() = AddressItem("","","","","","","","",0,null)
