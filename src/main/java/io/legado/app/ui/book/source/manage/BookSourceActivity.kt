/*
 * Lists every book source from the database through showLines under the book_source title. The
 * lambda supplies one entry per source.
 */
package io.legado.app.ui.book.source.manage

import android.os.Bundle
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityMineListBinding
import io.legado.app.ui.main.my.showLines
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** 书源管理: the book sources in the database, each with its address. */
class BookSourceActivity : BaseActivity<ActivityMineListBinding>() {

    override val binding by viewBinding(ActivityMineListBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        showLines(binding, R.string.book_source) {
            // Each entry is two lines: the source name, then its URL.
            appDb.bookSourceDao.all.map { "${it.bookSourceName}\n${it.bookSourceUrl}" }
        }
    }
}
