package me.dradalin.framework.data

/**
 * Only id, saleNum, status and productId are non-null; the text fields may be null.
 */
data class BeingSaleItem(
        val coverImg: String?,//封面图
        val id: Int,          //id
        val income: String?,   //共计收益
        val printName: String?,//印花名称
        val saleNum: Int,      //销售数量
        val status: Int,       //0，已下架   1、在售  2、已售罄 审核失败
        val styleNo: String?,  //款号
        val productId: Int
)
