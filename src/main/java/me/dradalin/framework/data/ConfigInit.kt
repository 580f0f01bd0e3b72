/*
 * Read-only startup configuration: agreement texts, version and upgrade settings, a robot-mode
 * flag and ad platform lists.
 */
package me.dradalin.framework.data

import java.util.LinkedList

data class ConfigInit(
    val userCashAgreement: String,//用户充值协议
   val imageUploadRule: String,//图片文件上传大小限制相关的文案
    val userAgreement: String,//用户协议
    val privacyPolicy: String,//  隐私政策
    /**
     * 机器人模式相关
     */
    val openRobotInShuntMode: Boolean,//分流模式下是否对用户开启机器人托管
    val androidAppVersion: String,//安卓最新版本号
    val appUrl: String,//  更新的app url地址
    val upgradeTips: Boolean,
    val maxDisplay: String,
    val openGameAuth: Boolean,
    val expressTips: String,//  输入运单号时的提示
    val androidLimitLoginVersion: List<String>?,//限制登录的安卓版本
    val bannerAdList: LinkedList<AdPlatform>?,
    val splashAdList: LinkedList<AdPlatform>?,
    val defaultDungeonMode: Int,
)
