/*
 * Paging footer whose single text line shows the load state, plus two flags that callers read to
 * decide whether to ask for another page. startLoading takes effect only while more pages remain
 * and none is in flight. stopLoading, complete, error and noMore clear isLoading. noMore also
 * blocks further starts until hasMore or reset.
 */
package io.legado.app.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import io.legado.app.R
import io.legado.app.databinding.ViewLoadMoreBinding

/**
 * The footer of a paged list: loading, or no more.
 */
class LoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: ViewLoadMoreBinding
    var hasMore = true
        private set
    var isLoading = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_load_more, this, true)
        binding = ViewLoadMoreBinding.bind(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun startLoading() {
        // Repeated calls during a load, or after noMore, change neither the flag nor the text.
        if (!hasMore || isLoading) return
        isLoading = true
        binding.tvText.setText(R.string.loading)
    }

    fun stopLoading() {
        // The text is left as it was; only startLoading, hasMore, noMore and error change it.
        isLoading = false
    }

    fun hasMore() {
        hasMore = true
        binding.tvText.setText(R.string.loading)
    }

    fun noMore(msg: String? = null) {
        isLoading = false
        hasMore = false
        // A null msg falls back to the stock no-more string.
        binding.tvText.text = msg ?: context.getString(R.string.load_more_no_more)
    }

    fun complete() = stopLoading()

    /** Shows a failed load's message; the next load may try again. */
    fun error(msg: String?) {
        // hasMore is left alone, so a later startLoading is still allowed.
        isLoading = false
        binding.tvText.text = msg
    }

    fun reset() {
        isLoading = false
        hasMore()
    }
}
