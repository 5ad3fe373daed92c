/*
 * BaseFragment whose subclasses must each supply their ViewModel.
 */
package io.legado.app.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    protected abstract val viewModel: VM
}
