/*
 * Plays game sounds from app assets through one SoundPool owned by a lazily created singleton.
 * Creating the instance builds the pool and starts observing the voice switch, which loads all
 * eleven assets once the switch is on. playSound waits in a coroutine on the current activity
 * until its sample is reported loaded, then plays it.
 */
package me.dradalin.framework.util

import android.media.AudioAttributes
import android.media.SoundPool
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppContext

class SoundPlayer private constructor() {
    private var voicesLoaded =false
    private var soundPool: SoundPool? = null


    companion object {
        fun getClickSoundId() = clickSoundId

        /**
         * Sample ids stay 0 until the voice switch first turns on and the assets are loaded.
         */
        private var clickSoundId = 0
        private var collectSoundId = 0
        private var purchaseSoundId = 0
        private var rewardSoundId = 0
        private var turntableSoundId = 0
        private var slotSoundId = 0
        private var mergeSoundId = 0
        private var bgmSoundId = 0
        private var coinSoundId = 0
        private var win1SoundId = 0
        private var win2SoundId = 0

        private var instance: SoundPlayer? = null

        fun getInstance(): SoundPlayer {
            var player = instance
            if (player == null) {
                player = SoundPlayer()
                instance = player
            }
            return player
        }
    }

    /**
     * loadResults maps a sample id to whether its load ended with status 0; playStreams keeps the
     * last stream id returned for each sample.
     */
    private val loadResults: MutableMap<Int, Boolean> = HashMap()
    private val playStreams: MutableMap<Int, Int> = HashMap()


    private fun initSoundPool() {

        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(11)
            .setAudioAttributes(attributes)
            .build()

        // Loads finish asynchronously, and this listener is the only writer of loadResults, which
        // playSound's wait loop polls.
        soundPool!!.setOnLoadCompleteListener { _, sampleId, status ->
            loadResults[sampleId] = status == 0
            XLog.d("SoundPlayer ${sampleId} isLoadedSucceed=${status == 0}")
        }
    }

    private fun observeVoiceSetting(){
        AppConfig.voiceSwitchLiveData.observeForever { isVoiceEnable ->
            if(isVoiceEnable && !voicesLoaded && getChannelCode() != 4){
                soundPool?.let {
                    clickSoundId = it.load(AppContext.application.assets.openFd("voice/click.mp3"), 1)
                    collectSoundId = it.load(AppContext.application.assets.openFd("voice/collect.mp3"), 1)
                    turntableSoundId = it.load(AppContext.application.assets.openFd("voice/turntable.mp3"), 1)
                    rewardSoundId = it.load(AppContext.application.assets.openFd("voice/reward.mp3"), 1)
                    purchaseSoundId = it.load(AppContext.application.assets.openFd("voice/purchase.mp3"), 1)
                    slotSoundId = it.load(AppContext.application.assets.openFd("voice/slot.mp3"), 1)
                    mergeSoundId = it.load(AppContext.application.assets.openFd("voice/merge.mp3"), 1)
                    bgmSoundId = it.load(AppContext.application.assets.openFd("voice/bgm.ogg"), 1)
                    coinSoundId = it.load(AppContext.application.assets.openFd("voice/coin.mp3"), 1)
                    win1SoundId = it.load(AppContext.application.assets.openFd("voice/win_1.mp3"), 1)
                    win2SoundId = it.load(AppContext.application.assets.openFd("voice/win_2.mp3"), 1)
                    voicesLoaded = true
                }

            }
        }
    }

    /**
     * initSoundPool must run first so the pool exists if the observer fires at once with a current
     * value.
     */
    init {
        initSoundPool()
        observeVoiceSetting()
    }

    /**
     * @param loop 0-不循环播放，-1-无限循环
     */
    fun playSound(soundId: Int, loop: Int = 0, volume: Float = 1f) {
        //静音时不播放
        if(AppConfig.voiceSwitchLiveData.value!=true) return

        val activity = AppContext.currentArchActivity ?: return
        activity.lifecycleScope.launch {
            // 等待音频加载完成
            while (loadResults[soundId] != true) {
                delay(200)
            }
            doPlay(soundId, loop, volume)
        }
    }

    private fun doPlay(soundId: Int, loop: Int, volume: Float) {
        soundPool?.let {
            XLog.d("SoundPlayer---播放音频--->${soundId}")
            // The same volume goes to both channels, and replaying a sample overwrites its stored
            // stream id.
            playStreams[soundId] = it.play(soundId, volume, volume, 1, loop, 1f)
        }
    }

}
