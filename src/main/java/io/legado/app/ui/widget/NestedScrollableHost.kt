/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, per gesture, whether the
 * pager or the child gets the touch. On ACTION_DOWN it asks the parents not to intercept. On
 * ACTION_MOVE it compares weighted movement with the touch slop. Movement across the pager's axis
 * lets the parents intercept. Movement along the axis stays with the child only while the child
 * can still scroll that way. The host only toggles requestDisallowInterceptTouchEvent and returns
 * FrameLayout's own answer.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val touchSlop: Int
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Only the first child is checked. With no child, both directions report false, and the host
     * does nothing.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Walks up through View parents to the nearest ViewPager2. The result is null when there is
     * none, and onInterceptTouchEvent then just returns FrameLayout's result.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canScrollInDirection(direction: Float, orientation: Int): Boolean {
        // The sign is negated because a finger moving right (positive delta) scrolls content
        // toward its start, so direction -1 is asked.
        val dy = -sign(direction).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(dy) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(dy) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val orientation = viewPager.orientation

            // 判断是否可以沿任一方向滚动
            if (!(canScrollInDirection(-1f, orientation) || canScrollInDirection(1f, orientation))) {
                return super.onInterceptTouchEvent(e)
            }

            if (e.action == MotionEvent.ACTION_DOWN) {
                lastX = e.x
                lastY = e.y
                // 初始按下时让父容器不拦截，等待判断方向
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - lastX
                val dy = e.y - lastY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // 加权计算缩放后的滑动距离
                val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        // 与 ViewPager2 方向垂直的滑动，允许父容器拦截
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 与 ViewPager2 方向平行的滑动，判断子 View 能否沿该方向滚动
                        if (canScrollInDirection(if (isHorizontal) dx else dy, orientation)) {
                            // UI 有足够的空间继续滚动，不允许父容器拦截
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // UI 已经滚到头了，允许 ViewPager2 切换页面
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
