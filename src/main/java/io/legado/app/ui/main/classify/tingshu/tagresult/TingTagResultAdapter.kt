/*
 * Shows a tag's audiobook results in a RecyclerView as one flat list: a filter header, book rows
 * and a load-more footer. Each row is a TagEntity whose viewType picks the holder in
 * onCreateViewHolder, and addBooks is the one place that fills both items and the parallel books
 * list. The first non-empty page builds the header, rows and footer and refreshes everything,
 * while later pages are slotted in before the footer with a range insert. The load-more view is a
 * single lazily built instance reused by footer holders, and metadataList must be set before the
 * header holder is created for the filter to receive it.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.MainTrackIntroNoContentBinding
import io.legado.app.databinding.TingTagItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.ting.delegate.startAudioBookInfo
import io.legado.app.utils.getCompatColor
import io.legado.app.ui.main.classify.tingshu.meta.ChooseMetadataView
import io.legado.app.ui.widget.recycler.LoadMoreView

class TingTagResultAdapter(
    val context: Context,
    fragment: TingTagResultFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment itself acts as the filter-change listener and is attached to each header's
     * ChooseMetadataView when that holder is built.
     */
    private val listener: ChooseMetadataView.MetadataChangeListener? = fragment
    /**
     * Row models in display order, so adapter position N is items[N].
     */
    val items = ArrayList<TagEntity>()
    /**
     * Set by the first non-empty addBooks, and its presence switches later calls from a full
     * rebuild to a ranged insert.
     */
    var headerEntity: TagEntity? = null
    var footerEntity: TagEntity? = null
    /**
     * Every book added so far, kept so that addBooks can spot a page it has already received.
     */
    val books = ArrayList<SearchBook>()
    /**
     * Kept as a Lazy so onCreateViewHolder can reach the same view through value and detach it
     * from a previous parent.
     */
    val loadMoreLazy: Lazy<LoadMoreView> = lazy { LoadMoreView(context) }

    val loadMoreView by loadMoreLazy

    var metadataList: List<CategoryMetadata>? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    class BookViewHolder(
        val binding: TingTagItemBookBinding,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        val context: Context = binding.rootLayout.context

        companion object {
            const val bookViewType: Int = 0;
        }
    }

    class EmptyViewHolder(val binding: MainTrackIntroNoContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * The filter header binds nothing here, because its content is set once when the holder is
     * created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookViewHolder -> {
                val item = items[position]
                val book = item.book
                // A row with no book keeps whatever text and click listener its recycled holder
                // last had.
                if (book != null) {
                    val binding = holder.binding
                    binding.nameText.text = book.name
                    binding.nameText.setTextColor(
                        holder.context.getCompatColor(R.color.primaryText)
                    )
                    binding.descText.text = book.trimIntro(holder.context)
                    binding.coverImage.load(
                        book.coverUrl,
                        book.name,
                        book.author,
                        book.origin,
                        AppConfig.loadCoverOnlyWifi()
                    )
                    // The subtitle comes from the book's stored variables, not from a field.
                    binding.subTitle.text = book.getVariable("subTitle");
                    // The number 9 is passed to BookClickListener as given, along with this book
                    // and holder.
                    // about.BookClickListener's kind 9, written out while that file waits on the skip list.
                    binding.rootLayout.setOnClickListener { holder.context.startAudioBookInfo(book) }
                }
            }

            is LoadMoreViewHolder -> {
            }

            is EmptyViewHolder -> {
                holder.binding.mainChannelStreamNoContentTv.text =
                    context.getString(R.string.empty_tab_album_detail_chapter)
            }
        }
    }

    /**
     * viewType 0 becomes the filter header, 1 a book row, 3 the empty-state view, and anything
     * else, including the footer's 2, the load-more holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_xmly_tag_filter_view, parent, false)
                // The view is looked up by ID in the same way generated binding code does, and
                // creation fails at once if the layout lacks it.
                val categoryMetadata = ViewBindings.findChildViewById<ChooseMetadataView>(rootView, R.id.categoryMetadata)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + rootView.resources.getResourceName(R.id.categoryMetadata)
                    )
                val filterView = rootView as FrameLayout

                // The filter gets metadataList as it stands at creation time, so later changes to
                // that field do not reach a header that already exists.
                categoryMetadata.setMetadata(metadataList)
                listener?.let{
                    // Each new header holder adds the listener again, to its own view's list.
                    categoryMetadata.listeners.add(it)
                }
               return FilterViewHolder(filterView)
            }
            1 -> {
                val binding = TingTagItemBookBinding.inflate(
                    LayoutInflater.from(context), parent
                )
                BookViewHolder(binding)
            }
            3 -> {
                val binding = MainTrackIntroNoContentBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
            else -> {
                (loadMoreLazy.value.parent as? ViewGroup)?.removeView(loadMoreLazy.value)
                // The shared view can only have one parent, so the line above first removes it
                // from any earlier holder, and bind then treats it as the layout root.
                val binding = ViewLoadMoreBinding.bind(loadMoreView)
                LoadMoreViewHolder(binding.root)
            }
        }
    }

    data class TagEntity(
        val viewType: Int = 0,
        val book: SearchBook? = null,
    )


    /**
     * There are three cases: no books ever and none now ends loading; a page whose first or last
     * book is not yet in books is appended; anything else, such as an empty later page or a
     * repeated one, also marks no more and redraws.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addBooks(books: List<SearchBook>) {
        if (books.isEmpty() && this.books.isEmpty()) {
            loadMoreView.noMore()
            notifyDataSetChanged()
        } else if (books.isNotEmpty() && (!this.books.contains(books.first()) || !this.books.contains(
                books.last()
            ))
        ) {
            // For the first page, the header goes to index 0 ahead of the rows and the footer
            // after them, followed by a full refresh.
            if (headerEntity == null) {
                items.add(0, TagEntity(viewType = 0).apply{
                    headerEntity = this
                })
                books.forEach {
                    items.add(TagEntity(1, it))
                }
                if (footerEntity == null) {
                    items.add(TagEntity( viewType = 2).apply {
                        footerEntity = this
                    })
                }
                this.books.addAll(books)
                notifyDataSetChanged()
            } else {
                // With items [h, b1, b2, footer] of size 4, startPosition is 3, and each new book
                // goes in at size - 1, so two books land at 3 and 4 ahead of the footer, which
                // matches notifyItemRangeInserted(3, 2).
                val startPosition = if (footerEntity == null) {
                    items.size
                } else {
                    items.size - 1
                }
                books.forEach {
                    items.add(items.size - 1, TagEntity(1, it))
                }
                this.books.addAll(books)
                notifyItemRangeInserted(startPosition, books.size)
            }
        } else {
            loadMoreView.noMore()
            notifyDataSetChanged()
        }
    }

}
