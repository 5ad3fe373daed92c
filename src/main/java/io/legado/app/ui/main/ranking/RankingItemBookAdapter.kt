/*
 * Feeds a RecyclerView with ranked books followed by a single "more" row. setBooks rebuilds both
 * the books copy and the typed entries list, and every adapter callback reads only entries, so the
 * row count, view types and binding stay in step only when data goes in through setBooks.
 * onCreateViewHolder maps view type 1 to the more-row holder and any other type to a book holder.
 * Both holders carry the fragment as listener, which receives book taps and more-row taps.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.BookMallLayoutButtonMoreBinding
import io.legado.app.databinding.RankingItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.visible

/**
 * 排行榜
 */
class RankingItemBookAdapter(private val context: Context, fragment: RankingItemFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment passed in must implement OnBookActionListener, since it is assigned to that
     * type directly.
     */
    private val listener: OnBookActionListener = fragment

    val books = ArrayList<SearchBook>()
    /**
     * Always one longer than books once setBooks has run, because of the trailing more row; for
     * example, 20 books give 21 entries.
     */
    val entries = ArrayList<RankingBookEntity>()

    var searchKey: String? = null

    /** The ranked books in order, then the "more" row. */
    fun setBooks(newBooks: List<SearchBook>) {
        books.clear()
        books.addAll(newBooks)
        entries.clear()
        // The type values written here must match the when in onCreateViewHolder, or a row gets
        // the wrong holder.
        newBooks.mapTo(entries) { RankingBookEntity(BookViewHolder.TYPE_BOOK, it) }
        // The more row has no book, so its entry holds null and is always last.
        entries.add(RankingBookEntity(LoadMoreViewHolder.TYPE_LOAD_MORE, null))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    override fun getItemViewType(position: Int): Int {
        return entries[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookViewHolder -> {
                entries[position].book?.let { item ->
                    val pos = position + 1
                    holder.binding.rankText.text = pos.toString()
                    val textColor = holder.context.resources.getColor(
                        when(pos) {
                            1 -> R.color.full_ranking_list_first
                            2 -> R.color.full_ranking_list_second
                            3 -> R.color.full_ranking_list_third
                            else -> R.color.full_ranking_list_normal
                        }
                    )
                    holder.binding.rankText.setTextColor(textColor)

                    holder.binding.coverImage.load(
                        path = item.coverUrl,
                        name = item.name,
                        author = item.author,
                        origin = item.origin,
                        loadOnlyWifi = AppConfig.loadOnlyWifi()
                    )
                    holder.binding.nameText.text = item.name
                    // The name colour is set on every bind, so a recycled holder never keeps a
                    // colour from its previous row.
                    holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.context, R.color.primaryText))

                    holder.binding.rootLayout.setOnClickListener {
                        holder.listener.onBookClick(item.bookUrl, item.name, item.author)
                    }

                    // Visibility is set in both branches because holders are reused, so an empty
                    // subtitle hides the text view that an earlier row may have shown.
                    if(item.getVariable("subTitle").isNotEmpty()) {
                        holder.binding.bookExtInfoText.visible(true)
                    } else {
                        holder.binding.bookExtInfoText.visible(false)
                    }
                    holder.binding.bookExtInfoText.text = item.getVariable("subTitle")
                }
            }
            is LoadMoreViewHolder -> {
                // This row only forwards the tap; the listener decides what loading more means.
                holder.binding.root.setOnClickListener {
                    holder.listener.onLoadMore()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The literal 1 equals LoadMoreViewHolder.TYPE_LOAD_MORE; every other value, including
            // TYPE_BOOK, builds a book row.
            1 -> LoadMoreViewHolder(
                BookMallLayoutButtonMoreBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ), listener
            )
            else -> BookViewHolder(
                RankingItemBookBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ), listener
            )
        }
    }

    /**
     * book is null only for the more row created in setBooks.
     */
    data class RankingBookEntity(val type: Int, val book: SearchBook?)

    interface OnBookActionListener {
        fun onLoadMore()
        /**
         * The adapter fills these arguments from the tapped SearchBook's bookUrl, name and author.
         */
        fun onBookClick(bookUrl: String, name: String, author: String)
    }

    class LoadMoreViewHolder(val binding: BookMallLayoutButtonMoreBinding, val listener: OnBookActionListener) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val TYPE_LOAD_MORE = 1
        }
    }

    class BookViewHolder(val binding: RankingItemBookBinding, val listener: OnBookActionListener) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        companion object {
            const val TYPE_BOOK = 0
        }

        /**
         * Taken from the inflated view so that bind code can resolve colours without the adapter's
         * context.
         */
        val context: Context = binding.rootLayout.context
    }

}
