// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.slot

/** What an ad request asks for: the image size (px for splash and interstitial, dp for native), user and extra data. */
class GMAdSlotSplash private constructor(val width: Int, val height: Int) {
    class Builder {
        private var width = 0
        private var height = 0
        fun setImageAdSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun build() = GMAdSlotSplash(width, height)
    }
}

class GMAdSlotRewardVideo private constructor(val userId: String, val customData: Map<String, String>) {
    class Builder {
        private var userId = ""
        private var customData = emptyMap<String, String>()
        fun setUserID(userId: String) = apply { this.userId = userId }
        fun setCustomData(customData: Map<String, String>) = apply { this.customData = customData }
        fun build() = GMAdSlotRewardVideo(userId, customData)
    }
}

class GMAdSlotInterstitialFull private constructor(val userId: String, val width: Int, val height: Int) {
    class Builder {
        private var userId = ""
        private var width = 0
        private var height = 0
        fun setUserID(userId: String) = apply { this.userId = userId }
        fun setImageAdSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun build() = GMAdSlotInterstitialFull(userId, width, height)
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
