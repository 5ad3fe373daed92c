/*
 * Creates view bindings as delegates. An activity gets a lazy binding that is inflated on first
 * read and can be set as the content view. A fragment gets a binding tied to whichever view it
 * currently has.
 */
package io.legado.app.utils.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

inline fun <T : ViewBinding> ComponentActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
    setContentView: Boolean = false
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    bindingInflater(layoutInflater).also { if (setContentView) setContentView(it.root) }
}

/** Binds the fragment's current view, again whenever the view is created anew. */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var view: View? = null
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val current = fragment.requireView()
        // The identity check against the current view rebuilds the binding after the view is
        // recreated. Reading with no view throws from requireView.
        binding?.takeIf { view === current } ?: viewBindingFactory(current).also {
            view = current
            binding = it
        }
    }
}
