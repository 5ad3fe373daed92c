// Replaces XPopup's BasePopupView (com.github.li-xiaojun:XPopup, served by no registry here): a
// popup laid over the activity's content on a dimmed backdrop; tapping the backdrop or back
// dismisses it when the builder allows.
package com.lxj.xpopup.core

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var isShow = false
        private set
    private var created = false
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = dismiss()
    }

    init {
        setBackgroundColor(Color.parseColor("#80000000"))
        setOnClickListener { if (dismissOnTouchOutside) dismiss() }
    }

    /** Called once, before the popup is first shown. */
    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    /**
     * Adds and later removes the popup at once, without the show and dismiss animations XPopup
     * plays.
     */
    fun show(): BasePopupView {
        val activity = activity() ?: return this
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            created = true
            onCreate()
        }
        content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (dismissOnBackPressed) activity.onBackPressedDispatcher.addCallback(backCallback)
        isShow = true
        return this
    }

    fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback.remove()
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
    }

    private fun activity(): ComponentActivity? {
        var c = context
        while (c is ContextWrapper && c !is ComponentActivity) c = c.baseContext
        return c as? ComponentActivity
    }
}
