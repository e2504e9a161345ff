// Stand-in of ViewBindingKTX (not served): view binding property delegates, through the binding class's static inflate/bind.
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Inflates the activity's binding and sets it as the content: on first read, at the latest once onCreate has run. */
class ActivityViewBinding<T : ViewBinding>(private val bindingClass: Class<T>, activity: ComponentActivity) :
    ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) inflate(activity)
        })
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T = inflate(thisRef)

    @Suppress("UNCHECKED_CAST")
    private fun inflate(activity: Activity): T = binding ?: (bindingClass
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, activity.layoutInflater) as T).also {
        binding = it
        activity.setContentView(it.root)
    }
}
