// Stand-in of the missing parts of the LiveData event bus (not served).
package com.quarevo.modular.eventbus.livedata.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quarevo.modular.eventbus.event.BusEvent
import com.quarevo.modular.eventbus.facade.template.IEvent

/** An event of the bus backed by its live data; posts from other threads reach the main thread. */
class LiveEvent<T>(name: String, private val liveData: UnPeekLiveData<T>) : BusEvent<T>(name), IEvent<T> {
    override fun post(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value) else liveData.postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<T?>) {
        liveData.observe(owner, observer)
    }
}
