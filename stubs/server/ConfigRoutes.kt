// Part of the stand-in of the app's server (see StandInServer.kt): configs, version check, the agreement pages.
package server

fun StandInServer.registerConfigRoutes() {
    // The IP the app looks up for its location is the one the request came from.
    route("/api/config/system") { call -> call.state.config + ("ip" to call.ip) }

    route("/api/config/app") { mapOf("al_appid" to "wx6b1e5c3f0d2a4b87") }

    // The ad placements the app reads by aa_key (ad/AdKey.kt), each with its slot id.
    route("/api/config/ads") {
        listOf("splash_play" to "102800001", "video_answer_success_v3" to "102800002",
            "feed_answer_success" to "102800003", "interstitial_receive_voucher" to "102800004")
            .map { (key, ad) -> mapOf("aa_key" to key, "aa_ad" to ad, "aa_uni" to 1) }
    }

    // An upgrade is offered when the app's versionCode is below the latest; below the minimum it is forced.
    route("/api/version/check") { call ->
        val state = call.state
        val code = call.int("versionCode")
        mapOf(
            "isUpgrade" to (code < state.latestVersionCode), "isRecommendUpgrade" to (code >= state.minVersionCode),
            "versionCode" to state.latestVersionCode, "versionName" to state.latestVersionName,
            "content" to "1. 修复已知问题\n2. 优化答题体验", "url" to "${baseUrl}download/bwwd.apk?v=${state.latestVersionName}"
        )
    }
    // The latest version's installer (a placeholder file of its version).
    rawRoute("/download/bwwd.apk") { ex ->
        send(ex, 200, "application/vnd.android.package-archive", kotlin.random.Random(state.latestVersionCode).nextBytes(64 * 1024))
    }

    page("agreement.html", "用户协议", "欢迎使用成语答题。使用本应用即表示您同意遵守本协议：不得使用作弊软件、脚本或VPN获取奖励；" +
        "红包券仅限本应用内兑换，违规获得的奖励将被收回；我们可根据运营需要调整活动规则。")
    page("privacy.html", "隐私政策", "我们收集设备标识（安卓ID、OAID）、设备型号和大致位置，仅用于账号登录、防作弊和广告投放；" +
        "微信登录时获取您的微信授权信息。我们不会向第三方出售您的个人信息，您可在设置中注销账号。")
}

private fun StandInServer.page(path: String, title: String, text: String) = rawRoute(path) { ex ->
    val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
        "<body><h1>$title</h1><p>$text</p></body></html>"
    send(ex, 200, "text/html; charset=utf-8", html.toByteArray())
}
