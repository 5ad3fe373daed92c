/*
 * Collects a keyword flow from the database and pushes each list into the activity's history
 * adapter. The clear-history icon is shown only while the list is non-empty.
 */
package io.legado.app.ui.book.qimaosearch

import io.legado.app.data.appDb
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

/** Keeps the history panel on the words matching [key] (all words, latest first, for a blank key). */
class UpHistoryCoroutine(private val key: String, private val activity: QMSearchActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val keywordFlow = if (key.isBlank()) appDb.searchKeywordDao.flowByTime()
        else appDb.searchKeywordDao.flowSearch(key)
        // conflate drops intermediate lists when the UI falls behind, so only the newest list is
        // applied. The collect suspends until the calling scope is cancelled.
        keywordFlow.conflate().collect { keywords ->
            activity.historyAdapter.setItems(keywords)
            if (keywords.isEmpty()) {
                activity.binding.searchHistory.ivClearHistory.gone()
            } else {
                activity.binding.searchHistory.ivClearHistory.visible()
            }
        }
    }
}
