/*
 * Binds the fragment's current view to FragmentHomeTabBookstoreBinding; requireView throws if the
 * fragment has no view yet.
 */
package io.legado.app.ui.main.bookstore

import androidx.fragment.app.Fragment
import io.legado.app.databinding.FragmentHomeTabBookstoreBinding

class BindingFactory : Function1<Fragment, FragmentHomeTabBookstoreBinding> {
    override fun invoke(fragment: Fragment): FragmentHomeTabBookstoreBinding =
        FragmentHomeTabBookstoreBinding.bind(fragment.requireView())
}
