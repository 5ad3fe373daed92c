/*
 * A RecyclerView that ignores touch until canScroll is set true. While it is false, it neither
 * intercepts nor handles events, so touches go on to its children or back up to its parent.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Starts false, so each new instance stays still until a caller turns scrolling on.
     */
    var canScroll = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (canScroll) super.onInterceptTouchEvent(e) else false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return if (canScroll) super.onTouchEvent(e) else false
    }

}
