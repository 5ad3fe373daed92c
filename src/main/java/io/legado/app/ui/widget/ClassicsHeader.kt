/*
 * A SmartRefreshLayout pull-to-refresh header that moves a Lottie loading animation frame by frame
 * while the user drags, then plays it during the refresh. The layout calls onMoving on each drag
 * step, which maps the drag percent to a frame. It calls onStartAnimator when refreshing begins,
 * which starts playback. onFinish pauses the animation, shows a success or failure text and
 * returns a 500 ms delay. onStateChanged swaps the prompt text as the state moves. One inflated
 * loading layout supplies both the animation view and the text view.
 */
package io.legado.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import io.legado.app.databinding.UistateLayoutLoadingBinding
import io.legado.app.ui.widget.text.LanguageTextView
import kotlin.math.roundToInt

@SuppressLint("RestrictedApi")
class ClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), RefreshHeader {

    private lateinit var lottieView: LottieAnimationView
    private val loadingTextView: LanguageTextView
    /**
     * Holds the composition's end frame, not a height; onMoving multiplies drag progress by it to
     * choose a frame.
     */
    private val compositionHeight: Int

    init {
        gravity = Gravity.CENTER
        // The root is inflated unattached and added at the end of init, after both views and the
        // frame count are in place.
        val binding = UistateLayoutLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        lottieView = binding.lottieView
        loadingTextView = binding.loadingTextView
        // Any null in the chain gives 0, and then onMoving always sets frame 0, so the animation stays
        // still.
        compositionHeight = LottieCompositionFactory.fromAssetSync(context,
            "loading.json", "asset_loading.json").value?.endFrame?.toInt() ?: 0
        addView(binding.root)
    }

    /**
     * Colours passed by the layout are ignored, so the header keeps the colours of its own layout.
     */
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, i: Int, i1: Int) {
        println("isSupportHorizontalDrag ")
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        println("isSupportHorizontalDrag ")
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Only the fraction of percent is kept, so the animation repeats for each full header
        // height pulled. For example, percent 1.25 with end frame 80 gives progress 0.25 and frame
        // 20.
        val progress = percent - percent.toInt()
        val lottieFrame = (progress * compositionHeight)
        lottieView.setFrame(lottieFrame.roundToInt())
        println("onMoving percent:$percent,isDragging:$isDragging")
    }

    override fun onReleased(refreshLayout: RefreshLayout, amount: Int, height: Int) {
        println("onReleased ")
    }

    override fun onStartAnimator(layout: RefreshLayout, i: Int, i1: Int) {
        println("onStartAnimator ")
        lottieView.playAnimation()
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Pausing leaves the animation on the frame where the refresh ended, while the result text
        // is shown for the returned delay.
        lottieView.pauseAnimation()
        println("isSupportHorizontalDrag ")
        if (success) {
            loadingTextView.text = "刷新完成"
        } else {
            loadingTextView.text = "刷新失败"
        }
        return 500 // 返回延迟时间（毫秒）
    }

    override fun isSupportHorizontalDrag(): Boolean {
        println("isSupportHorizontalDrag ")
        return false
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move down together with the pulled content.
        return SpinnerStyle.Translate
    }

    /**
     * States not listed leave the text as is, so the completed or failed text set in onFinish stays
     * shown.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // None shares the prompt with PullDownToRefresh, so the text is reset for the next
            // pull once the header is back at rest.
            RefreshState.None, RefreshState.PullDownToRefresh -> loadingTextView.text = "下拉开始刷新"
            RefreshState.Refreshing -> loadingTextView.text = "正在刷新"
            RefreshState.ReleaseToRefresh -> loadingTextView.text = "释放立即刷新"
            else -> {}
        }
    }

    override fun autoOpen(i: Int, dragRate: Float, z: Boolean): Boolean {
        println("autoOpen ")

        return false
    }
}
