// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.slot

/** What an ad request asks for: the stand-in reads only a native request's size (dp) and count. */
class GMAdSlotSplash private constructor() {
    class Builder {
        fun setImageAdSize(width: Int, height: Int) = this
        fun build() = GMAdSlotSplash()
    }
}

class GMAdSlotRewardVideo private constructor() {
    class Builder {
        fun setUserID(userId: String) = this
        fun setCustomData(customData: Map<String, String>) = this
        fun build() = GMAdSlotRewardVideo()
    }
}

class GMAdSlotInterstitialFull private constructor() {
    class Builder {
        fun setUserID(userId: String) = this
        fun setImageAdSize(width: Int, height: Int) = this
        fun build() = GMAdSlotInterstitialFull()
    }
}

class GMAdSlotNative private constructor(val width: Int, val height: Int, val adCount: Int) {
    class Builder {
        private var width = 0
        private var height = 0
        private var adCount = 1
        fun setImageAdSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setAdCount(adCount: Int) = apply { this.adCount = adCount }
        fun build() = GMAdSlotNative(width, height, adCount)
    }
}
