// Stand-in of the missing parts of the LiveData event bus (not served).
package com.quarevo.modular.eventbus.facade.template

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** One named event: a(value) posts it (null allowed), b(owner, observer) observes it while the owner is active. */
interface IEvent<T> {
    fun a(value: T?)

    fun b(owner: LifecycleOwner, observer: Observer<T?>)
}
