// Replaces XPopup (com.github.li-xiaojun:XPopup, served by no registry here): the builder members
// the app calls. Popups are shown in view mode (laid over the activity's content); the options for
// dragging, the soft keyboard and the system bars concern features this replacement lacks and are
// taken as given.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

class XPopup {

    class Builder(private val context: Context) {
        private var dismissOnTouchOutside = true
        private var dismissOnBackPressed = true

        /** Bottom popups are not anchored to a view. */
        fun atView(view: View?) = this
        /**
         * Ignored here; in XPopup a true value destroys the popup once it is dismissed.
         */
        fun isDestroyOnDismiss(destroy: Boolean) = this
        fun dismissOnBackPressed(dismiss: Boolean) = apply { dismissOnBackPressed = dismiss }
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }
        fun enableDrag(enable: Boolean) = this
        fun isViewMode(viewMode: Boolean) = this
        fun moveUpToKeyboard(move: Boolean) = this
        fun autoDismiss(dismiss: Boolean) = this
        fun isLightNavigationBar(light: Boolean) = this
        fun autoOpenSoftInput(open: Boolean) = this
        fun hasStatusBarShadow(shadow: Boolean) = this
        fun isCoverSoftInput(cover: Boolean) = this
        fun isLightStatusBar(light: Boolean) = this

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also {
            it.dismissOnTouchOutside = dismissOnTouchOutside
            it.dismissOnBackPressed = dismissOnBackPressed
        }
    }
}
