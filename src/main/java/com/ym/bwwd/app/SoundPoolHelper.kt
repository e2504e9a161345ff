/*
 * Plays short named sound effects through one SoundPool, skipping playback when the game-sound
 * switch in MMKVHelper is off; unknown names are ignored.
 */
package com.ym.bwwd.app

import android.media.AudioAttributes
import android.media.SoundPool
import com.ym.bwwd.R

/**
 * 游戏音效：按名字播放 res/raw 中的短音，受“游戏音效”开关控制
 */
object SoundPoolHelper {

    /**
     * Declared first because the next two initializers read clips, in that order.
     */
    private val clips = mapOf(
        "openDialog" to R.raw.open_dialog,
        "receiveVoucherReward" to R.raw.receive_voucher_reward,
        "answerSuccess" to R.raw.answer_success,
        "answerError" to R.raw.answer_error
    )

    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(clips.size)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /**
     * Loads all clips on first access to the object, so BaseApplication.context must already be
     * set.
     */
    private val soundIds = clips.mapValues { soundPool.load(BaseApplication.context, it.value, 1) }

    fun play(name: String) {
        if (!MMKVHelper.isSwitchGameSound) {
            return
        }
        soundIds[name]?.let { soundPool.play(it, 1f, 1f, 1, 0, 1f) }
    }
}
