/*
 * Shows one drama from the intent and lets the user pick an episode and follow or unfollow it.
 * initView seeds the episode from the drama, binds it and wires the buttons. loadData asks the
 * follow list whether this drama is in it. toggleFollow sends a logged-out user to login, opens
 * the cancel dialog when the drama is followed, or posts a follow carrying the current episode.
 */
package com.valvovex.theater.modules.drama.ui

import com.bytedance.sdk.dp.DPDrama
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.common.ui.dialog.CancelFollowDialog
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.modules.drama.databinding.ActivityDramaDetailBinding
import com.valvovex.theater.modules.drama.ui.dialog.ChoiceEpisodesDialog
import ezy.handy.delegate.IntentExtra
import ezy.handy.extension.toast
import ezy.ui.extension.click
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.navigate

/**
 * A drama (route drama/detail, the drama under "data"): its title, status and episode count, the
 * episode being watched, following it, and 选集 to pick another episode.
 */
class DramaDetailActivity : BindingActivity<ActivityDramaDetailBinding>(R.layout.activity_drama_detail) {

    private val drama: DPDrama by IntentExtra(DPDrama(), "data")
    private var episode = 1

    override fun initView() {
        // An index below 1 becomes 1, so an index of 0 shows episode 1.
        episode = drama.index.coerceAtLeast(1)
        binding.setDrama(drama)
        binding.setEpisodeNum(episode)
        binding.ivBack.click { finish() }
        binding.ivChoice.click {
            // The dialog gets the episode less one; its callback stores the chosen number, so a
            // later follow sends it.
            ChoiceEpisodesDialog(this, drama, drama.total, episode - 1) { chosen ->
                episode = chosen
                binding.setEpisodeNum(chosen)
            }.show()
        }
        binding.isFollow.click { toggleFollow() }
    }

    override fun loadData(lazyLoad: Boolean) {
        // Without a login no request is made and the follow state is left as it is.
        if (!UserData.isLoggedIn()) return
        ApiHolder.create(null, FollowApi::class.java).followDrama(1).enqueueWithActivity(this) { page ->
            binding.isFollow.isSelected = page.list.any { it.dramaId == drama.id }
        }
    }

    private fun toggleFollow() {
        if (!UserData.isLoggedIn()) {
            navigate("login/account")
            return
        }
        // The button's selected state is the only record here of whether this drama is followed.
        if (binding.isFollow.isSelected) {
            CancelFollowDialog(this, drama.id.toInt()) { binding.isFollow.isSelected = false }.show()
        } else {
            ApiHolder.create(null, FollowApi::class.java).collectDrama(drama.id.toInt(), episode).enqueueWithActivity(this) {
                binding.isFollow.isSelected = it.result
                toast(it.message)
            }
        }
    }
}
