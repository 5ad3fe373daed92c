package io.legado.app.ui.book.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ActivityChapterListBinding
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.startActivity
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The books of an author (extra author) or of a category (extra category) that the sources list. */
class AuthorOtherBookSearchActivity : BaseActivity<ActivityChapterListBinding>() {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val author = intent.getStringExtra("author")
        val category = intent.getStringExtra("category").orEmpty()
        binding.tvTitle.text = author ?: category
        showBooks(this, binding) { if (author != null) authorBooks(author) else kindBooks(category) }
    }

    /** Rows of name and author; a tap opens the book's detail. */
    class SearchBookListAdapter(private val books: List<SearchBook>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = books.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_list, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val book = books[position]
            (holder.itemView as TextView).text = "${book.name}  ${book.author}"
            holder.itemView.setOnClickListener {
                NewBookInfoActivity.Launcher.start(it.context, book.name, book.author, book.bookUrl)
            }
        }
    }

    companion object {

        fun startByAuthor(context: Context, author: String) =
            context.startActivity<AuthorOtherBookSearchActivity> { putExtra("author", author) }

        fun startByCategory(context: Context, category: String) =
            context.startActivity<AuthorOtherBookSearchActivity> { putExtra("category", category) }

        /** Lists in [binding] the books [load] finds (none where it fails). */
        fun showBooks(activity: BaseActivity<*>, binding: ActivityChapterListBinding, load: suspend () -> List<SearchBook>) {
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            activity.lifecycleScope.launch {
                val books = runCatching { withContext(IO) { load() } }.getOrDefault(emptyList())
                binding.recyclerView.adapter = SearchBookListAdapter(books)
            }
        }

        /** The books by [author] that the sources' searches find, each once (same name and author). */
        suspend fun authorBooks(author: String): List<SearchBook> = appDb.bookSourceDao.all.flatMap { source ->
            runCatching { WebBook.searchBookAwait(source, author) }.getOrDefault(emptyList())
        }.filter { it.author == author }.distinctBy { it.name to it.author }

        /** The books listed under the explore kind titled [kind], of one source or of all, each once. */
        suspend fun kindBooks(kind: String, sourceUrl: String? = null): List<SearchBook> =
            appDb.bookSourceDao.all.filter { sourceUrl == null || it.bookSourceUrl == sourceUrl }.flatMap { source ->
                exploreKinds(source).filter { it.title == kind && !it.url.isNullOrEmpty() }.flatMap {
                    runCatching { WebBook.exploreBookAwait(source, it.url!!) }.getOrDefault(emptyList())
                }
            }.distinctBy { it.name to it.author }

        private fun exploreKinds(source: BookSource): List<ExploreKind> = runCatching {
            Gson().fromJson(source.exploreUrl, Array<ExploreKind>::class.java).toList()
        }.getOrNull().orEmpty()
    }
}
