package me.dradalin.framework.data

import me.dradalin.framework.R

/**
 * iconRes falls back to ic_amount_channel unless a value is passed; name and isSelected stay
 * mutable.
 */
data class PayChannelItem(val id: String,
                          var name: String,
                          var isSelected: Boolean,
                          val icon: String,
                          var iconRes: Int = R.mipmap.ic_amount_channel)
