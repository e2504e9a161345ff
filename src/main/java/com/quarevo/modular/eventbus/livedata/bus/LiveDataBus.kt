package com.quarevo.modular.eventbus.livedata.bus

import com.quarevo.modular.eventbus.facade.template.IEvent
import com.quarevo.modular.eventbus.event.BusEvent

object LiveDataBus : NoObserverCallback {

    private val b: HashMap<String, LiveEvent<*>> = HashMap()

    /**
     * Dropping the entry lets the next with() for this name build a fresh event.
     */
    @Synchronized
    override fun a(event: BusEvent<*>) {
        b.remove(event.name)
    }

    @Synchronized
    fun <T> with(
        eventName: String, dataClazz: Class<T>, autoClear: Boolean
    ): IEvent<T> {
        if (!b.containsKey(eventName)) {
            val data = UnPeekLiveData.Builder<T>()
                .d(eventName)
                .b(true)
                .c(autoClear)
                .e(if (autoClear) this else null)
                .a()
            b[eventName] = LiveEvent(eventName, data)
        }
        // dataClazz is not checked. An existing name returns whatever instance was first created
        // for it.
        return b[eventName] as LiveEvent<T>
    }

}
