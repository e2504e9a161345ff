// Stand-in of ViewBindingKTX (not served): view binding property delegates, through the binding class's static inflate/bind.
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view, binding again when the fragment has made a new view; before the
 * fragment has a view (a fragment that builds its view from the binding), inflates one.
 */
class FragmentViewBinding<T : ViewBinding>(private val bindingClass: Class<T>, fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.view
        binding?.takeIf { view == null || it.root === view }?.let { return it }
        val made = if (view == null) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater)
        } else {
            bindingClass.getMethod("bind", View::class.java).invoke(null, view)
        }
        return (made as T).also { binding = it }
    }
}
