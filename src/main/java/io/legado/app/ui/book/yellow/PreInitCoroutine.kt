/*
 * Loads two stored preference integers into YellowTagManager, then fetches up to 1000 classify
 * entries in a single request. Every category and tag in the response is passed through filterTag
 * together with yellowTags. Afterwards a launched coroutine loads books for one randomly chosen
 * tag from yellowTags into searchBooks, and for one from excludedTags into pendingBooks.
 */
package io.legado.app.ui.book.yellow

import app.remote.api.ApiResponse
import appcontext.AppContext
import io.legado.app.data.appDb
import io.legado.app.data.entities.YellowClassifyModel
import io.legado.app.help.coroutine.CoroutineHelper
import io.legado.app.utils.ColorUtils2
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Date
import kotlin.random.Random

suspend fun preInit() {
    YellowTagManager.defaultPage = ColorUtils2.getPrefInt(AppContext.getContext(), 2, "yellow_level")
    YellowTagManager.sequence = ColorUtils2.getPrefInt(AppContext.getContext(), 0, "yellow_read_count")
    appDb.readRecordDao.allTime
    val response = YellowTagManager.api.getClassify(
        """{"pageNum":1,"pageSize":1000}""".toRequestBody()
    )
    val model = (response as ApiResponse.Failure).data as YellowClassifyModel
    model.categoryList?.forEach {
        YellowTagManager.filterTag(it, YellowTagManager.yellowTags)
    }
    model.tagList?.forEach {
        YellowTagManager.filterTag(it, YellowTagManager.yellowTags)
    }
    CoroutineHelper.launch {
        val seed = Date().time
        val rand = Random(seed)
        // The seed is the current time in milliseconds, so each run can pick a different tag.
        // Random.nextInt(size) throws on a size of zero, so yellowTags must hold at least one
        // entry by this point.
        val searchTag = YellowTagManager.yellowTags[rand.nextInt(YellowTagManager.yellowTags.size)]
        YellowTagManager.loadTagBooks(searchTag.id, YellowTagManager.searchBooks)
        // The same Random instance is reused here, and the same non-empty requirement applies to
        // excludedTags.
        val pendingTag = YellowTagManager.excludedTags[rand.nextInt(YellowTagManager.excludedTags.size)]
        YellowTagManager.loadTagBooks(pendingTag.id, YellowTagManager.pendingBooks)
    }
}
