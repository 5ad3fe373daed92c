package io.legado.app.ui.book.qimaosearch

import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchKeyword
import kotlinx.coroutines.CoroutineScope

/** Saves a searched word: a known word counts one more use at the current time, a new one is added. */
class SearchKeyCoroutine(private val key: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A known word gets usage + 1 and lastUseTime set to now. An unknown one becomes a new
        // SearchKeyword(key) with that class's defaults.
        val keyword = appDb.searchKeywordDao.get(key)?.apply {
            usage++
            lastUseTime = System.currentTimeMillis()
        } ?: SearchKeyword(key)
        appDb.searchKeywordDao.insert(keyword)
    }
}
