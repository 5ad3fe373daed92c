package io.legado.app.ui.book.info

import android.os.Bundle
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityChapterListBinding
import kotlinx.coroutines.flow.first

/** The reading record: the books read, the latest first; a tap opens the book's detail. */
class NewReadRecordActivity : BaseActivity<ActivityChapterListBinding>() {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.tvTitle.setText(R.string.read_record)
        AuthorOtherBookSearchActivity.showBooks(this, binding) {
            appDb.bookDao.flowHistory().first().map { it.toSearchBook() }
        }
    }
}
