// Stand-in of the missing parts of the LiveData event bus (not served).
package com.quarevo.modular.eventbus.event

/** Names an event on the bus. */
open class BusEvent<T>(val name: String)
