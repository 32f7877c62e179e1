/*
 * Property delegate for a fragment's view binding. The binding is cached and reused while its root
 * is still the fragment's current view, and built again by bind after the view has been replaced.
 * viewBinding() finds the binding class's static bind(View) by reflection.
 */
package io.legado.app.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) :
    ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        binding?.takeIf { it.root === view }?.let { return it }
        return bind(view).also { binding = it }
    }
}

inline fun <reified T : ViewBinding> Fragment.viewBinding() = FragmentViewBindingDelegate {
    T::class.java.getMethod("bind", View::class.java).invoke(null, it) as T
}
