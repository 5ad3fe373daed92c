/*
 * Feeds a ranking list of SearchBook rows, followed by one shared load-more footer, into a
 * RecyclerView. addBooks keeps the raw books for duplicate checks and also keeps a parallel items
 * list of RankingBookEntity wrappers, which is what the adapter actually displays. The footer is
 * the entry whose type is 1. Book rows show a rank derived from their position, a cover, a name
 * and a short info line, and they report taps to the BookClickListener. The LoadMoreView is
 * created once and exposed through getLoadMoreView so the caller can change its state.
 */
package io.legado.app.ui.main.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.RankingItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.visible

class RankingBookAdapter(
    val context: Context,
    listener: RankingFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener passed in is held only through the BookClickListener interface, which the view
     * holders call on row taps.
     */
    private val listener: BookClickListener = listener
    private val books = arrayListOf<SearchBook>()
    /**
     * Rows in display order; once the first non-empty page is added, the footer entry always stays
     * last.
     */
    private val items = arrayListOf<RankingBookEntity>()
    /**
     * Stays null until the first page is added; once set, later pages are inserted in front of it.
     */
    private var loadMoreItem: RankingBookEntity? = null
    private val loadMoreView by lazy { LoadMoreView(context) }

    interface BookClickListener {
        fun onBookClick(name: String, author: String, origin: String)
    }

    companion object {
        const val TYPE_BOOK = 0
    }

    /**
     * The default type 1 with no book marks the footer, while book rows use TYPE_BOOK.
     */
    data class RankingBookEntity(
        val type: Int = 1,
        val book: SearchBook? = null
    )

    @SuppressLint("NotifyDataSetChanged")
    fun addBooks(books: List<SearchBook>) {
        /**
         * There are three cases. An empty first page marks the footer as having no more. A
         * non-empty page whose first or last book is not yet held is appended. Anything else, such
         * as an empty later page or a page whose first and last books are both already present
         * (compared with equals), also marks no more.
         */
        if (books.isEmpty() && this.books.isEmpty()) {
            loadMoreView.noMore()
            notifyDataSetChanged()
        } else if (books.isNotEmpty() && (!this.books.contains(books.first()) || !this.books.contains(
                books.last()
            ))
        ) {
            if (this.loadMoreItem == null) {
                for (book in books) {
                    items.add(RankingBookEntity(RankingBookAdapter.TYPE_BOOK, book))
                }
                if (this.loadMoreItem == null) {
                    loadMoreItem = RankingBookEntity()
                    items.add(loadMoreItem!!)
                }
                this.books.addAll(books)
            } else {
                for (book in books) {
                    // Inserting at size - 1 puts each book just before the footer and keeps page
                    // order: starting from [b1, b2, footer], adding b3 gives [b1, b2, b3, footer],
                    // and adding b4 then gives [b1, b2, b3, b4, footer].
                    items.add(items.size - 1, RankingBookEntity(RankingBookAdapter.TYPE_BOOK, book))
                }
                this.books.addAll(books)
            }
            notifyDataSetChanged()
        } else {
            loadMoreView.noMore()
            notifyDataSetChanged()
        }
    }

    fun getLoadMoreView(): LoadMoreView {
        return loadMoreView
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns 0 for book rows and 1 for the footer, which onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadMoreViewHolder -> {

            }

            is BookViewHolder -> {
                items[position].book?.let { book ->
                    val rank = position + 1
                    val binding = holder.binding
                    // 排名
                    binding.rankText.text = rank.toString()
                    val resources = holder.context.resources
                    val rankColor = when (rank) {
                        1 -> resources.getColor(R.color.full_ranking_list_first)
                        2 -> resources.getColor(R.color.full_ranking_list_second)
                        3 -> resources.getColor(R.color.full_ranking_list_third)
                        else -> resources.getColor(R.color.full_ranking_list_normal)
                    }
                    binding.rankText.setTextColor(rankColor)
                    //取出bean里面的数据显示在对应的Widget上
                    binding.coverImage.load(
                        book.coverUrl,
                        book.name,
                        book.author,
                        book.origin,
                        AppConfig.loadCoverOnlyWifi
                    )
                    binding.nameText.run {
                        text = book.name
                        setTextColor(
                            ContextCompat.getColor(
                                holder.context,
                                R.color.primaryText
                            )
                        )
                    }
                    binding.rootLayout.setOnClickListener {
                        holder.listener.onBookClick(book.name, book.author, book.origin)
                    }
                    // Builds the info line from the latest chapter, formatted with the lasted_show
                    // string, and the word count. The separator " ・ " is added only when both are
                    // present, so a book with only a word count of "120k" shows just "120k". With
                    // neither value, the text view is hidden.
                    StringBuffer().run {
                        if (book.latestChapterTitle != null && book.latestChapterTitle!!.isNotEmpty()) {
                            append(holder.context.getString(R.string.lasted_show, book.latestChapterTitle))
                        }
                        if (book.wordCount != null && book.wordCount!!.isNotEmpty()) {
                            if (toString().isNotEmpty()) append(" ・ ")
                            append(book.wordCount)
                        }
                        val source = toString()
                        binding.bookExtInfoText.apply {
                            visible(source.isNotEmpty())
                            text = source
                        }
                    }
                }
            }
        }

    }

    class BookViewHolder(
        val binding: RankingItemBookBinding,
        val listener: BookClickListener,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Taken from the row's root view so binding code can resolve strings and colors.
         */
        val context: Context = binding.rootLayout.context
    }

    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                return LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
            }

            else -> {
                val binding = RankingItemBookBinding.inflate(LayoutInflater.from(context), parent, false)
                return BookViewHolder(binding, listener)
            }
        }
    }
}
