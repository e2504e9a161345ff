package com.quarevo.modular.eventbus.generated.events

import com.quarevo.modular.eventbus.facade.template.IEvent
import com.quarevo.modular.eventbus.livedata.bus.LiveDataBus

object EventDefineOfWeChatEvents {
    /** The auth code WeChat answers a login with. */
    fun authRespCode(): IEvent<String> = LiveDataBus.with("authRespCode", String::class.java, false)
}
