/*
 * Reacts to each edit of the search field. It stops any running web search and shows the clear
 * button only for non-blank text. It then rebinds the history list to keywords matching the text,
 * or to all keywords by time when the text is blank.
 */
package io.legado.app.ui.book.qimaosearch

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

/**
 * 搜索文本监听器
 */
class SearchTextWatcher(private val activity: QMSearchActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(activity) {
            viewModel.webBookSearch.cancel()
            // The cancel callback is called directly so that loading is posted false at once.
            viewModel.webBookSearch.callback.onSearchCancel(null)
            val key = s.toString().trim()
            if (key.isBlank()) {
                clearSearchButton.gone()
            } else {
                clearSearchButton.visible()
            }
            // Only one history collection may run at a time, so the previous job is cancelled
            // before an older query's flow can overwrite the list.
            loadingJob?.cancel()
            loadingJob = lifecycleScope.launch {
                val keywordFlow = when {
                    key.isNotBlank() -> appDb.searchKeywordDao.flowSearch(key)
                    else -> appDb.searchKeywordDao.flowByTime()
                }
                // conflate keeps only the newest keyword list when emissions arrive faster than
                // they are applied. An empty list hides the clear-history icon.
                keywordFlow.conflate().collect { keywords ->
                    historyAdapter.setItems(keywords)
                    if (keywords.isEmpty()) {
                        binding.searchHistory.ivClearHistory.gone()
                    } else {
                        binding.searchHistory.ivClearHistory.visible()
                    }
                }
            }
        }
    }
}
