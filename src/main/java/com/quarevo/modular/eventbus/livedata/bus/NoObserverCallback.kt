/*
 * Receives an event once it has no observers; LiveDataBus then drops it.
 */
package com.quarevo.modular.eventbus.livedata.bus

import com.quarevo.modular.eventbus.event.BusEvent

/**
 * 无订阅者时的回调
 */
interface NoObserverCallback {
    fun onNoObserver(event: BusEvent<*>)
}
