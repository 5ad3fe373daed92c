// Replaces XPopup's BottomPopupView (com.github.li-xiaojun:XPopup, served by no registry here): a
// popup whose content sits at the bottom; subclasses add it to bottomPopupContainer.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

abstract class BottomPopupView(context: Context) : BasePopupView(context) {

    val bottomPopupContainer = FrameLayout(context).apply {
        isClickable = true // taps on the content don't reach the backdrop
    }

    init {
        addView(bottomPopupContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun onCreate() = addInnerContent()

    /** Subclasses add their own content layout here. */
    protected open fun addInnerContent() {}
}
