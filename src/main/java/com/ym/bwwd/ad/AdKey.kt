/*
 * Holds the ad placement ids; getPlacementIds() joins all four, comma-separated without spaces, in
 * declaration order.
 */
package com.ym.bwwd.ad

object AdKey {

    /** 广告位：开屏瀑布流 */
    const val SPLASH_WATERFALL_ID = "splash_play"

    /**视频答对成功*/
    const val VIDEO_ANSWER_SUCCESS_ID = "video_answer_success_v3"

    /**Feed 信息流答对成功*/
    const val FEED_ANSWER_SUCCESS_ID = "feed_answer_success"

    /**插屏领取领券*/
    const val INTERSTITIAL_FULL_MAIN = "interstitial_receive_voucher"

    fun getPlacementIds(): String {
        return "$SPLASH_WATERFALL_ID,$VIDEO_ANSWER_SUCCESS_ID,$FEED_ANSWER_SUCCESS_ID,$INTERSTITIAL_FULL_MAIN"
    }
}
