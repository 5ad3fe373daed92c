/*
 * Builds the bookmark list from one snapshot of the book history, keeping only books with a saved
 * chapter title and showing each as its name over that title.
 */
package io.legado.app.ui.book.bookmark

import android.os.Bundle
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityMineListBinding
import io.legado.app.ui.main.my.showLines
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.first

/** 书签: the place kept in each book read (the database keeps one per book, its chapter). */
class AllBookmarkActivity : BaseActivity<ActivityMineListBinding>() {

    override val binding by viewBinding(ActivityMineListBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        showLines(binding, R.string.bookmark) {
            // first() takes the first list the flow emits and stops collecting, so the list does
            // not refresh while the screen is open.
            appDb.bookDao.flowHistory().first()
                .filter { !it.durChapterTitle.isNullOrEmpty() }
                .map { "${it.name}\n${it.durChapterTitle}" }
        }
    }
}
