/*
 * Immutable holder of ten properties, where the nullable ones allow absent values and the data
 * class provides equality and copy.
 */
package me.dradalin.framework.data

data class DesignerCenter(
    val allStylistIncome: String,
    val isGuide: Boolean,
    val signBtnTs: String?,
    val signBtnTs2: String?,
    val signProcess: List<SigningProcess>?,
    val status: String?,
    val avatar: String,
    val stylistData: StylistData?,
    val templateUrl: String,
    val licenseRuleUrl : String
)
