/*
 * BaseActivity with a ViewModel that each subclass must supply; fullScreen and toolBarTheme pass
 * straight through.
 */
package io.legado.app.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import io.legado.app.constant.Theme

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(
    fullScreen: Boolean = true,
    toolBarTheme: Theme = Theme.Auto
) : BaseActivity<VB>(fullScreen, toolBarTheme) {

    protected abstract val viewModel: VM
}
