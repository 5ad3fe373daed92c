/*
 * Runs as a suspend block: fetches hot tags through BookApi on the IO dispatcher and sets them on
 * the activity's hotTagAdapter. Any exception is logged and replaced by an empty list.
 */
package io.legado.app.ui.book.qimaosearch

import app.remote.api.BookApi
import io.legado.app.constant.AppLog
import io.legado.app.data.entities.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills the hot tags from the own server, with "更多分类" (no category id) last. */
class InitCoroutine(private val activity: QMSearchActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tags = try {
            withContext(Dispatchers.IO) { BookApi.getInstance().hotTags(activity.hashCode()).data }
        } catch (e: Exception) {
            AppLog.put("加载热门分类失败", e)
            emptyList()
        }
        // The trailing "更多分类" tag is added even after a failed fetch, so the adapter always gets
        // at least one item.
        activity.hotTagAdapter.setItems(tags + Tag("更多分类"))
    }
}
