// Part of the stand-in of the app's server (see StandInServer.kt): login, the user, its risk.
package server

fun StandInServer.registerUserRoutes() {
    // Device login: the signature is made with the device id; the device's account is found or made.
    route("/api/login/ishumei") { call ->
        val imei = call.str("u_imei")
        if (imei.isEmpty()) refuse("设备信息获取失败")
        call.checkSign(imei, "0")
        call.signIn(imei).apply {
            if (call.str("ishumei").isNotEmpty()) shumei = 1
            extra["location"] = "${call.str("lng")},${call.str("lat")}"
        }.toUser()
    }

    // WeChat login: a code from the WeChat sign-in binds the device's account, which counts as real-named.
    route("/api/login/weixin") { call ->
        if (call.str("code").isEmpty()) refuse("微信授权失败")
        val imei = call.str("u_imei")
        if (imei.isEmpty()) refuse("设备信息获取失败")
        call.signIn(imei).apply { isReal = 1 }.toUser()
    }

    route("/api/user/info") { call -> call.requireUser().toUser() }

    // Logout: the token stops working; the account stays for the device's next login.
    route("/api/user/out") { call ->
        val user = call.requireUser()
        call.state.users.remove(user.token)
        user.toUser()
    }

    // The command the app must obey (empty: none), e.g. the one user/logoff leaves.
    route("/api/user/command") { call ->
        val user = call.requireUser()
        mapOf("command" to user.command, "time" to user.commandTime)
    }

    // Account deletion: the command (none pending: "logoff") is kept for user/command and the device gets a new account next time.
    route("/api/user/logoff") { call ->
        val user = call.requireUser()
        val command = call.str("command").ifEmpty { "logoff" }
        user.command = command
        user.commandTime = now()
        user.imei = ""
        mapOf("command" to command, "time" to user.commandTime)
    }

    // Joining an official QQ group: a full group is refused, a new member counted once.
    route("/api/user/qqgroup") { call ->
        val user = call.requireUser()
        val group = call.state.qqGroups.firstOrNull { it.aqg_id == call.int("aqg_id") } ?: refuse("QQ群不存在")
        if (user.qqGroup != group.aqg_id) {
            if (group.aqg_people >= group.aqg_full) refuse("该群已满，请加入其他群")
            group.aqg_people++
            user.qqGroup = group.aqg_id
        }
        group
    }

    route("/api/user/bindqq") { call ->
        val user = call.requireUser()
        val qq = call.str("qq")
        if (!qq.matches(Regex("[1-9][0-9]{4,10}"))) refuse("请输入正确的QQ号")
        user.qq = qq
        user.toUser()
    }

    // A reported risk (VPN, accessibility, failed ad checks) ends today's ads; the third one blocks them.
    route("/api/risk/user") { call ->
        val user = call.requireUser()
        user.riskReports += call.str("cru_text")
        user.riskDate = today()
        if (user.riskReports.size >= 3) user.risk = 1
        mapOf("u_risk" to user.risk, "u_risk_d" to user.riskDate)
    }

    route("/api/risk/seat") { call ->
        val user = call.requireUser()
        mapOf("u_risk" to user.risk, "u_risk_d" to user.riskDate)
    }
}

/** The device's account (a new one with the registration energy if none), logged in. */
private fun Call.signIn(imei: String): StandInUser {
    val user = state.accounts.firstOrNull { it.imei == imei }
        ?: state.newUser().apply {
            this.imei = imei
            energy = state.config["tili_reg"].toString().toIntOrNull() ?: 0
            inviter = str("share")
        }
    state.users[user.token] = user
    user.rollDay()
    return user
}
