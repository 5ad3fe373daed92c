package io.legado.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.o_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import i9.f_2
import io.legado.app.databinding.UistateLayoutLoadingBinding
import io.legado.app.ui.widget.text.LanguageTextView
import kotlin.math.roundToInt

@SuppressLint("RestrictedApi")
class ClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), i9.d {

    private lateinit var lottieView: LottieAnimationView
    private val loadingTextView: LanguageTextView
    /**
     * Used as the frame count for the pull animation; it is 0 when the lookup below yields null.
     */
    private val compositionHeight: Int

    init {
        gravity = Gravity.CENTER
        val binding = UistateLayoutLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        lottieView = binding.lottieView
        loadingTextView = binding.loadingTextView
        // Any null in the chain gives 0, and then e always sets frame 0, so the animation stays
        // still.
        compositionHeight = o_2.b(context,
            "loading.json", "asset_loading.json").a?.m?.toInt() ?: 0
        addView(binding.root)
    }

    /**
     * Left empty, so colors passed in have no effect on this header.
     */
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun j(kernel: SmartRefreshLayout.g_2, i: Int, i1: Int) {
        println("isSupportHorizontalDrag ")
    }

    override fun d(percentX: Float, offsetX: Int, offsetMax: Int) {
        println("isSupportHorizontalDrag ")
    }

    override fun e(percent: Float, offset: Int, height: Int, maxDragHeight: Int, isDragging: Boolean) {
        // Only the fractional part of percent is used, so the animation wraps each time percent
        // passes a whole number: percent 1.25 with compositionHeight 60 gives frame 15.
        val progress = percent - percent.toInt()
        val lottieFrame = (progress * compositionHeight)
        lottieView.setFrame(lottieFrame.roundToInt())
        println("onMoving percent:$percent,isDragging:$isDragging")
    }

    override fun h(refreshLayout: f_2, amount: Int, height: Int) {
        println("onReleased ")
    }

    override fun c(layout: f_2, i: Int, i1: Int) {
        println("onStartAnimator ")
        lottieView.d()
    }

    /**
     * The result text is set before returning, so it stays visible during the returned delay.
     */
    override fun i(layout: f_2, success: Boolean): Int {
        lottieView.a()
        println("isSupportHorizontalDrag ")
        if (success) {
            loadingTextView.text = "刷新完成"
        } else {
            loadingTextView.text = "刷新失败"
        }
        return 500 // 返回延迟时间（毫秒）
    }

    override fun f(): Boolean {
        println("isSupportHorizontalDrag ")
        return false
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): j9.c_2 {
        return j9.c_2.d
    }

    /**
     * States not listed leave the text as is, so the completed or failed text set in i stays
     * shown.
     */
    override fun b(refreshLayout: f_2, oldState: j9.b, newState: j9.b) {
        when (newState) {
            j9.b.None, j9.b.PullDownToRefresh -> loadingTextView.text = "下拉开始刷新"
            j9.b.Refreshing -> loadingTextView.text = "正在刷新"
            j9.b.ReleaseToRefresh -> loadingTextView.text = "释放立即刷新"
            else -> {}
        }
    }

    override fun g(i: Int, z: Boolean): Boolean {
        println("autoOpen ")

        return false
    }
}
