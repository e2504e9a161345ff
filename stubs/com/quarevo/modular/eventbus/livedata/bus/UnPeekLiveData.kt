// Stand-in of the missing parts of the LiveData event bus (not served).
package com.quarevo.modular.eventbus.livedata.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quarevo.modular.eventbus.event.BusEvent

/**
 * Live data that gives an observer only the values set after it started observing (no replay of an
 * older value). Null values are dropped unless allowed. With auto clear, losing the last observer
 * clears the value and tells the no-observer callback.
 */
class UnPeekLiveData<T> private constructor(
    private val eventName: String,
    private val allowNullValue: Boolean,
    private val autoClear: Boolean,
    private val noObserverCallback: NoObserverCallback?
) : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T?) {
        if (value == null && !allowNullValue) return
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        val wrapper = Observer<T> { if (version > startVersion) observer.onChanged(it) }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    /** Takes the caller's observer or its wrapper (live data removes the wrapper itself on destroy). */
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer)
            ?: observer.also { wrappers.entries.removeAll { entry -> entry.value === observer } }
        super.removeObserver(wrapper)
        if (autoClear && !hasObservers()) {
            super.setValue(null)
            noObserverCallback?.onNoObserver(BusEvent<T>(eventName))
        }
    }

    class Builder<T> {
        private var eventName = ""
        private var allowNullValue = false
        private var autoClear = false
        private var noObserverCallback: NoObserverCallback? = null

        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setAllowNullValue(allowNullValue: Boolean) = apply { this.allowNullValue = allowNullValue }
        fun setAutoClear(autoClear: Boolean) = apply { this.autoClear = autoClear }
        fun setNoObserverCallback(noObserverCallback: NoObserverCallback?) = apply { this.noObserverCallback = noObserverCallback }
        fun create() = UnPeekLiveData<T>(eventName, allowNullValue, autoClear, noObserverCallback)
    }
}
