// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2

/** The settings handed to [GMMediationAdSdk.initialize]; each builder keeps what it was given by name. */
class GMAdConfig private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = HashMap<String, Any?>()
        fun setAppId(appId: String) = apply { values["appId"] = appId }
        fun setAppName(appName: String) = apply { values["appName"] = appName }
        fun setDebug(debug: Boolean) = apply { values["debug"] = debug }
        fun setPublisherDid(publisherDid: String?) = apply { values["publisherDid"] = publisherDid }
        fun setOpenAdnTest(openAdnTest: Boolean) = apply { values["openAdnTest"] = openAdnTest }
        fun setPangleOption(option: GMPangleOption) = apply { values["pangle"] = option }
        fun setGdtOption(option: GMGdtOption) = apply { values["gdt"] = option }
        fun setBaiduOption(option: GMBaiduOption) = apply { values["baidu"] = option }
        fun build() = GMAdConfig(values)
    }
}

class GMPangleOption private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = HashMap<String, Any?>()
        fun setIsPaid(paid: Boolean) = apply { values["isPaid"] = paid }
        fun setTitleBarTheme(theme: Int) = apply { values["titleBarTheme"] = theme }
        fun setAllowShowNotify(allow: Boolean) = apply { values["allowShowNotify"] = allow }
        fun setAllowShowPageWhenScreenLock(allow: Boolean) = apply { values["allowShowPageWhenScreenLock"] = allow }
        fun setDirectDownloadNetworkType(vararg types: Int) = apply { values["directDownloadNetworkType"] = types.toList() }
        fun setIsUseTextureView(use: Boolean) = apply { values["isUseTextureView"] = use }
        fun setNeedClearTaskReset(vararg activities: String) = apply { values["needClearTaskReset"] = activities.toList() }
        fun setKeywords(keywords: String) = apply { values["keywords"] = keywords }
        fun build() = GMPangleOption(values)
    }
}

class GMGdtOption private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = HashMap<String, Any?>()
        fun setWxInstalled(installed: Boolean) = apply { values["wxInstalled"] = installed }
        fun setOpensdkVer(version: String?) = apply { values["opensdkVer"] = version }
        fun setSupportH265(support: Boolean) = apply { values["supportH265"] = support }
        fun setSupportSplashZoomout(support: Boolean) = apply { values["supportSplashZoomout"] = support }
        fun build() = GMGdtOption(values)
    }
}

class GMBaiduOption private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = HashMap<String, Any?>()
        fun setWxAppId(wxAppId: String) = apply { values["wxAppId"] = wxAppId }
        fun build() = GMBaiduOption(values)
    }
}
