// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2

/** The settings handed to [GMMediationAdSdk.initialize]: the stand-in reads none of them. */
class GMAdConfig private constructor() {
    /**
     * Every setter drops its argument and returns the same builder, and build gives an empty
     * config. GroMore's builder keeps each setting in the config it builds.
     */
    class Builder {
        fun setAppId(appId: String) = this
        fun setAppName(appName: String) = this
        fun setDebug(debug: Boolean) = this
        fun setPublisherDid(publisherDid: String?) = this
        fun setOpenAdnTest(openAdnTest: Boolean) = this
        fun setPangleOption(option: GMPangleOption) = this
        fun setGdtOption(option: GMGdtOption) = this
        fun setBaiduOption(option: GMBaiduOption) = this
        fun build() = GMAdConfig()
    }
}

class GMPangleOption private constructor() {
    class Builder {
        fun setIsPaid(paid: Boolean) = this
        fun setTitleBarTheme(theme: Int) = this
        fun setAllowShowNotify(allow: Boolean) = this
        fun setAllowShowPageWhenScreenLock(allow: Boolean) = this
        fun setDirectDownloadNetworkType(vararg types: Int) = this
        fun setIsUseTextureView(use: Boolean) = this
        fun setNeedClearTaskReset(vararg activities: String) = this
        fun setKeywords(keywords: String) = this
        fun build() = GMPangleOption()
    }
}

class GMGdtOption private constructor() {
    class Builder {
        fun setWxInstalled(installed: Boolean) = this
        fun setOpensdkVer(version: String?) = this
        fun setSupportH265(support: Boolean) = this
        fun setSupportSplashZoomout(support: Boolean) = this
        fun build() = GMGdtOption()
    }
}

class GMBaiduOption private constructor() {
    class Builder {
        fun setWxAppId(wxAppId: String) = this
        fun build() = GMBaiduOption()
    }
}
