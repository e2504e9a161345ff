/*
 * Caches one LiveEvent per event name, building it on the first with() call. Events built with
 * autoClear pass the bus as no-observer callback, so their entry is dropped and the next with()
 * builds a fresh one.
 */
package com.quarevo.modular.eventbus.livedata.bus

import com.quarevo.modular.eventbus.facade.template.IEvent
import com.quarevo.modular.eventbus.event.BusEvent

object LiveDataBus : NoObserverCallback {

    private val events: HashMap<String, LiveEvent<*>> = HashMap()

    @Synchronized
    override fun onNoObserver(event: BusEvent<*>) {
        events.remove(event.name)
    }

    @Synchronized
    fun <T> with(
        eventName: String, dataClazz: Class<T>, autoClear: Boolean
    ): IEvent<T> {
        // While an entry exists, later calls return it as is, so the first call's autoClear
        // decides.
        if (!events.containsKey(eventName)) {
            val data = UnPeekLiveData.Builder<T>()
                .setEventName(eventName)
                .setAllowNullValue(true)
                .setAutoClear(autoClear)
                .setNoObserverCallback(if (autoClear) this else null)
                .create()
            events[eventName] = LiveEvent(eventName, data)
        }
        return events[eventName] as LiveEvent<T>
    }

}
