package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/** A screen's title bar: an app bar holding its [toolbar]. */
class TitleBar(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    /**
     * The toolbar is added during construction, so children from XML come after it.
     */
    val toolbar = Toolbar(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
}
