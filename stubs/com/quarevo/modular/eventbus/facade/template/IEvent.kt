// Stand-in of the missing parts of the LiveData event bus (not served).
package com.quarevo.modular.eventbus.facade.template

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** One named event: post(value) posts it (null allowed), observe(owner, observer) observes it while the owner is active. */
interface IEvent<T> {
    fun post(value: T?)

    fun observe(owner: LifecycleOwner, observer: Observer<T?>)
}
