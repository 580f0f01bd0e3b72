/*
 * Holds one product record as a Kotlin data class, so equals, hashCode, copy and toString cover
 * every constructor property. Most fields are read-only, and four can be reassigned after
 * construction.
 */
package me.dradalin.framework.data

/**
 * Changing isGiveTickets, isShowBanner, imageIndex or itemHeight changes equals and hashCode
 * results, and the nullable fields need null checks before use.
 */
data class Goods(
    val givePrintNum: Int,
    val styleNo: String,
    val id: Int,
    var isGiveTickets: Int,
    val label: List<Label>?,
    val printStyleSize: Int,
    val printStyleId: Int,
    val productShortName: String?,
    val productBlankHand: Int,
    val productBuyNum: Int,
    val productCat: Int,
    val productFreight: String?,
    val productLogo: String,
    val productName: String?,
    val productPrice: String?,
    val productSkuNo: String?,
    val productStock: Int,

    val productStylist: String?,
    val printImg: String,
    val productTickets: Int,
    val productType: Int,
    val isPrint: Int,
    val productUseType: Int,
    val giveInfo: GiveInfo,
    val displayStock: Int,
    var isShowBanner: Boolean,

    var imageIndex: Int,
    val status: Int,
    val shelveTime: Int,

    val frameImg: FrameImg?,
    val apeFrameImg: FrameImg?,
    var itemHeight: Int
)
