package io.legado.app.ui.book.info.edit

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityBookInfoEditBinding
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Edits the name, author and intro of the book (extra bookUrl); saving returns RESULT_OK. */
class BookInfoEditActivity : BaseActivity<ActivityBookInfoEditBinding>() {

    override val binding by lazy { ActivityBookInfoEditBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
        lifecycleScope.launch {
            val book = withContext(IO) { appDb.bookDao.getBook(bookUrl) } ?: return@launch finish()
            binding.tieBookName.setText(book.name)
            binding.tieBookAuthor.setText(book.author)
            binding.tieBookIntro.setText(book.displayIntro)
            binding.tvSave.setOnClickListener {
                book.name = binding.tieBookName.text.toString()
                book.author = binding.tieBookAuthor.text.toString()
                book.customIntro = binding.tieBookIntro.text.toString()
                lifecycleScope.launch {
                    withContext(IO) { appDb.bookDao.update(book) }
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
