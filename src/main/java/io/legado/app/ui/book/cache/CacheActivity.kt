/*
 * Builds one line per shelf book from a single snapshot of the book flow, running one chapter-list
 * query per book to get its saved count.
 */
package io.legado.app.ui.book.cache

import android.os.Bundle
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityMineListBinding
import io.legado.app.ui.main.my.showLines
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.first

/** 下载任务: the books on the shelf with the chapters the database holds for each. */
class CacheActivity : BaseActivity<ActivityMineListBinding>() {

    override val binding by viewBinding(ActivityMineListBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        showLines(binding, R.string.download_task) {
            appDb.bookDao.flowAll().first().map {
                // The total shown is never below the count: 30 saved of 500 reads 30/500, while
                // 120 saved with a totalChapterNum of 100 reads 120/120.
                val saved = appDb.bookChapterDao.getChapterList(it.bookUrl).size
                "${it.name}\n已缓存 $saved/${maxOf(saved, it.totalChapterNum)} 章"
            }
        }
    }
}
