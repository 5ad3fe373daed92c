/*
 * A RecyclerView adapter that lists search-result books and ends the list with a single footer row
 * holding one shared LoadMoreView. Each entry in items carries a view type, 1 for a book row and 2
 * for the footer, while books keeps the plain SearchBook values for repeat checks. The first page
 * goes through setFooterView or setBooks, and later pages go through appendBooks, which inserts
 * them ahead of the footer. Tapping a book row opens NewBookInfoActivity for that book.
 */
package io.legado.app.ui.book.yellow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import io.legado.app.utils.setVisible
import io.legado.app.utils.visible

class YellowResultAdapter(
    val context: Context,
    fragment: YellowResultFragment
)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every SearchBook appended so far, in order; appendBooks checks it to spot a page it has
     * already shown.
     */
    val books = ArrayList<SearchBook>()
    /**
     * Stays null until a footer row exists; once it is set, new book rows are inserted in front of
     * it instead of a new footer being added.
     */
    var footerEntity: YellowEntity? = null
    val items = ArrayList<YellowEntity>()
    /**
     * The view is built on first use, and that one instance serves every footer holder.
     */
    private val loadMoreViewLazy = lazy {
        LoadMoreView(context)
    }
    private val loadMoreView: LoadMoreView by loadMoreViewLazy

    @SuppressLint("NotifyDataSetChanged")
    fun appendBooks(newDataS: List<SearchBook>) {
        // An empty first page marks the end at once and redraws, so only the footer, if one
        // exists, is shown.
        if (newDataS.isEmpty() && books.isEmpty()) {
            loadMoreView.noMore()
            notifyDataSetChanged()
            return
        }
        // A page counts as a repeat when its first and last books are both already in books, going
        // by equals; for example, if a source returns the same 20 results again, nothing is added
        // and loading stops.
        if (newDataS.isEmpty() || (books.contains(newDataS.first())
                    && books.contains(newDataS.last()))
        ) {
            loadMoreView.noMore()
            notifyDataSetChanged()
            return
        }
        // No footer yet: the books are added first and the footer goes last, followed by a full
        // refresh.
        if (footerEntity == null) {
            newDataS.forEach {
                items.add(YellowEntity(1, it))
            }
            footerEntity = YellowEntity(2, null)
            items.add(footerEntity!!)
            books.addAll(newDataS)
            notifyDataSetChanged()
        } else {
            // The footer's old position. Each insert at items.size - 1 lands just before the
            // footer and keeps page order: with 10 books plus the footer (size 11), a page of 5
            // fills positions 10 to 14, the footer moves to 15, and the range insert covers (10,
            // 5).
            val index = items.size - 1
            newDataS.forEach {
                items.add(items.size - 1, YellowEntity(1, it))
            }
            books.addAll(newDataS)
            notifyItemRangeInserted(index, newDataS.size)
        }

    }

    /** The footer row (the shared load-more view) alone, before the first page arrives. */
    fun setFooterView() {
        footerEntity = YellowEntity(2, null)
        items.add(footerEntity!!)
        notifyDataSetChanged()
    }

    /** The first page: replaces the books shown, keeping the footer row. */
    fun setBooks(list: List<SearchBook>) {
        books.clear()
        // The identity check keeps only the footer entry; when there is no footer, items empties
        // and appendBooks creates one.
        items.retainAll { it === footerEntity }
        appendBooks(list)
    }

    @JvmName("footerLoadMoreView")
    fun getLoadMoreView(): LoadMoreView {
        return loadMoreView
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            items[position].book?.let {
                val binding = holder.binding
                binding.bookName.text = it.name
                binding.bookName.setTextColor(holder.context.getCompatColor(R.color.primaryText))
                binding.bookDesc.text = it.trimIntro(holder.context)
                binding.bookCover.load(
                    it.coverUrl, it.name, it.author,
                    it.origin, AppConfig.loadCoverOnlyWifi
                )

                // Only tags that are not blank and do not start or end with a digit are kept, and
                // at most the first two are shown.
                val showTags = it.rawKindList.filter {
                    it.isNotBlank() && !it.first().isDigit() && !it.last().isDigit()
                }
                // Word count and completion status are joined with " ・ " when both are present;
                // the info line is hidden when both are null or empty.
                val buffer = StringBuffer()
                it.wordCount?.let { wordCount ->
                    if (wordCount.isNotEmpty()) {
                        if (buffer.isNotEmpty()) {
                            buffer.append(" ・ ")
                        }
                        buffer.append(wordCount)
                    }
                }
                it.completeStr?.let { completeStr ->
                    if (completeStr.isNotEmpty()) {
                        if (buffer.isNotEmpty()) {
                            buffer.append(" ・ ")
                        }
                        buffer.append(completeStr)
                    }
                }
                val bookInfo = buffer.toString()
                binding.bookInfo.setVisible(bookInfo.isNotEmpty())
                binding.bookInfo.text = bookInfo

                if (showTags.isEmpty()) {
                    binding.tvTag1.gone()
                    binding.tvTag2.gone()
                } else if (showTags.size == 1) {
                    binding.tvTag1.visible()
                    binding.tvTag1.text = showTags[0]
                    binding.tvTag2.gone()
                } else {
                    binding.tvTag1.visible()
                    binding.tvTag1.text = showTags[0]
                    binding.tvTag2.visible()
                    binding.tvTag2.text = showTags[1]
                }

                binding.moreButton.isVisible = false
                binding.bookRating.isVisible = false
                // explore.BookClickListener's kind 6 (that listener is not in the tree): the detail.
                val book = it
                binding.root.setOnClickListener {
                    NewBookInfoActivity.Launcher.start(holder.context, book.name, book.author, book.bookUrl)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> BookViewHolder(
                NovelItemBookBinding.inflate(
                    LayoutInflater.from(context),
                    parent
                )
            )

            // The shared LoadMoreView can have only one parent, so it is detached from any earlier
            // holder before being bound again.
            2 -> {
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
            }

            else -> {
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
            }
        }
    }

    class BookViewHolder(val binding: NovelItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        companion object {
            const val VIEW_TYPE_PLACEHOLDER = 0
        }

    }

    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The default view type 0 equals VIEW_TYPE_PLACEHOLDER, so an entry built with defaults is
     * drawn as the footer.
     */
    data class YellowEntity(val viewType: Int = 0, val book: SearchBook? = null)


}
