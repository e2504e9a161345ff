package com.quarevo.modular.eventbus.generated.events

import com.quarevo.modular.eventbus.facade.template.IEvent
import com.quarevo.modular.eventbus.livedata.bus.LiveDataBus

object EventDefineOfNetWorkEvents {
    /** Posted when the network goes on or off line; the state itself is in MMKVHelper. */
    fun onlineChange(): IEvent<Any> = LiveDataBus.with("onlineChange", Any::class.java, false)
}
