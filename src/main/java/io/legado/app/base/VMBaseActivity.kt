package io.legado.app.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(
    fullScreen: Boolean = true,
    toolBarTheme: Boolean = false
) : BaseActivity<VB>(fullScreen, toolBarTheme) {

    protected abstract val viewModel: VM
}
