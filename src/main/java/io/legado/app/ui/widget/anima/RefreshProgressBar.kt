package io.legado.app.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A thin bar that runs while something loads and hides when it stops. */
class RefreshProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        // The bar has no progress value and animates while shown. It starts gone until
        // setAutoLoading(true).
        isIndeterminate = true
        visibility = GONE
    }

    fun setAutoLoading(loading: Boolean) {
        visibility = if (loading) VISIBLE else GONE
    }
}
