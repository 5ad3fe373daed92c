/*
 * Base screen that sets its content from a view binding and then runs fixed setup steps in
 * onCreate: first the status and navigation bar colours, then initView, onActivityCreated and
 * observeLiveBus, in that order.
 */
package io.legado.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import io.legado.app.constant.Theme
import app.theme.getBackgroundColor
import io.legado.app.utils.StatusBarUtils

abstract class BaseActivity<VB : ViewBinding>(
    val fullScreen: Boolean = true,
    val toolBarTheme: Theme = Theme.Auto
) : AppCompatActivity() {

    /** Kotlin screens override it; Java ones return a fresh binding from [inflateBinding]. */
    protected open val binding: VB by lazy { inflateBinding() }

    /**
     * The default throws IllegalStateException, so a screen that overrides neither binding nor
     * this method fails in onCreate.
     */
    open fun inflateBinding(): VB = error("${javaClass.simpleName} has no binding")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding triggers the lazy inflation here, so the hooks that follow
        // can rely on the views being in place.
        setContentView(binding.root)
        initStatusBar()
        initView(savedInstanceState)
        onActivityCreated(savedInstanceState)
        observeLiveBus()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    open fun observeLiveBus() {}

    open fun initStatusBar() {
        // Colours the status bar with the background colour and passes fullScreen on to
        // StatusBarUtils; the navigation bar then gets the same colour.
        StatusBarUtils.setStatusBarColorAuto(this, getBackgroundColor(), true, fullScreen)
        upNavigationBarColor()
    }

    open fun upNavigationBarColor() {
        window.navigationBarColor = getBackgroundColor()
    }
}
