/*
 * Feeds the tag result screen's vertical list with a filter header, one row per SearchBook and a
 * load-more footer. addBooks is the only method here that grows the rows: it keeps items ordered
 * as header, books, footer, and keeps books in step with the book rows so that a page already
 * shown can be recognised. The header reads resultModel when it binds and hands each Filter to a
 * horizontal FilterAdapter, whose chips get click listeners holding the item, its holder and its
 * Filter. Filter choices go back to the fragment through FilterListener, so resultModel should be
 * set before the header binds.
 */
package io.legado.app.ui.book.tag

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.Filter
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagResultModel
import io.legado.app.databinding.HolderCommonFilterLayoutBinding
import io.legado.app.databinding.HolderTagFilterLayoutBinding
import io.legado.app.databinding.LayoutTagFilterViewBinding
import io.legado.app.databinding.TagItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.data.entities.FilterItem
import io.legado.app.utils.Analytics
import io.legado.app.utils.getCompatColor
import io.legado.app.ui.book.group.CommonFilterClickListener
import io.legado.app.ui.book.import_.remote.TagFilterClickListener
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.widget.DensityUtils
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.visible

/**
 * The fragment passed in must implement FilterListener, since it is stored as the listener that
 * every filter row reports to.
 */
class TagResultAdapter(
    val context: Context,
    fragment: TagResultFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One row of the outer list: viewType 0 is the filter header, 1 is a book row carrying its
     * SearchBook, and 2 is the load-more footer.
     */
    data class TagEntity(
        val viewType: Int = 0,
        val book: SearchBook? = null
    )

    val listener: FilterListener = fragment
    /**
     * Holds the same books as the type-1 rows, in the same order; addBooks only uses it for its
     * membership checks and its empty test.
     */
    val books: ArrayList<SearchBook> = ArrayList<SearchBook>()
    val items: ArrayList<TagEntity> = ArrayList<TagEntity>()
    /**
     * Header and footer are kept as fields so that each is inserted only once, however many pages
     * arrive.
     */
    var headerItem: TagEntity? = null
    var footerItem: TagEntity? = null
    /**
     * A single LoadMoreView is built on first access and reused by every footer holder.
     */
    val loadMoreLazy = lazy { LoadMoreView(context) }
    val loadMoreView: LoadMoreView
        get() = loadMoreLazy.value
    /**
     * Source of the header's annotation text and filter rows; while it is null the header binds
     * nothing.
     */
    var resultModel: TagResultModel? = null

    /**
     * Three cases. If nothing has loaded yet and the page is empty, only the header and footer are
     * shown, marked as having no more. If the page's first or last book is not yet known, the
     * whole page is appended. Otherwise, including an empty page after earlier ones, the footer
     * switches to no more.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addBooks(books: List<SearchBook>) {
        // Example: the first call gets an empty list, so items becomes [header, footer] and the
        // footer shows its no-more state.
        if (books.isEmpty() && this.books.isEmpty()) {
            if (headerItem == null) {
                headerItem = TagEntity(0)
                items.add(0, headerItem!!)
            }
            if (footerItem == null) {
                footerItem = TagEntity(2)
                items.add(footerItem!!)
            }
            loadMoreView.noMore()
            notifyDataSetChanged()
        } else if (books.isNotEmpty() &&
            (!this.books.contains(books.first())
                    || !this.books.contains(books.last()))
        ) {
            // 首次加载时添加头部和底部
            if (headerItem == null) {
                headerItem = TagEntity(0)
                items.add(0, headerItem!!)
                books.forEach {
                    items.add(TagEntity(1, it))
                }
                if (footerItem == null) {
                    footerItem = TagEntity(2)
                    items.add(footerItem!!)
                }
                this.books.addAll(books)
                notifyDataSetChanged()
            } else {
                // Example: with items [header, A, B, footer] the size is 4, so start is 3, which
                // is the footer's index. Adding C and D at size-1 puts each just before the
                // footer, giving [header, A, B, C, D, footer], and the range inserted is 3..4.
                val start = items.size - 1
                books.forEach {
                    items.add(items.size - 1, TagEntity(1, it))
                }
                this.books.addAll(books)
                notifyItemRangeInserted(start, books.size)
            }
        } else {
            // Reached when the page is empty after earlier pages, or when its first and last books
            // are both already listed. Neither case adds rows.
            loadMoreView.noMore()
            notifyDataSetChanged()
        }
    }

    /**
     * Implemented by the fragment; each method receives the chosen item's id and its title as
     * accessor.
     */
    interface FilterListener {
        fun onFilterClick(sort: String, accessor: String?)
        fun onFilterChanged(tags: String?, accessor: String?)
        fun onFilterReset(word: String, accessor: String?)
        fun onFilterApply(over: String, accessor: String?)
    }

    /**
     * A filter chip chosen in the header (TagFilterClickListener, CommonFilterClickListener): it
     * becomes the only checked item of its row and the list reloads with it. Choosing the checked
     * chip again does nothing.
     */
    open class FilterClick(
        private val item: FilterItem,
        private val filter: Filter,
        private val listener: FilterListener,
        private val holder: RecyclerView.ViewHolder
    ) : View.OnClickListener {
        /**
         * Returning early on a checked chip stops a repeat tap from firing another callback.
         */
        override fun onClick(v: View) {
            if (item.is_checked == "1") return
            // Items are compared by identity, so exactly one item in the row ends up checked even
            // if two items have equal fields.
            filter.items.forEach { it.is_checked = if (it === item) "1" else "0" }
            // bindingAdapter is the FilterAdapter that owns the chip, so the whole row redraws
            // with the new selection state.
            holder.bindingAdapter?.notifyDataSetChanged()
            // filter_key chooses the callback: "sort", "words" and "over" each have their own
            // method, and every other key, such as "category_id", goes to onFilterChanged.
            when (filter.filter_key) {
                "sort" -> listener.onFilterClick(item.id, item.title)
                "words" -> listener.onFilterReset(item.id, item.title)
                "over" -> listener.onFilterApply(item.id, item.title)
                else -> listener.onFilterChanged(item.id, item.title)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The type comes from the TagEntity itself, so onCreateViewHolder sees 0, 1 or 2 depending
        // on what addBooks inserted.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
            // Without a model the header keeps whatever it showed before, or stays empty.
            val resultModel = resultModel ?: return
            holder.binding.apply {
                categoryDescTv.text = resultModel.annotation
                // Filters are indexed by filter_key; if two filters share a key, the later one
                // wins.
                val filtersMap = HashMap<String, Filter>()
                resultModel.filters.forEach {
                    filtersMap[it.filter_key] = it
                }
                // A row is shown only when the model has its key, so a model with just "sort"
                // shows only sortRV.
                tagRV.visibility =
                    if (filtersMap.containsKey("category_id")) View.VISIBLE else View.GONE
                wordRV.visibility =
                    if (filtersMap.containsKey("words")) View.VISIBLE else View.GONE
                overRV.visibility =
                    if (filtersMap.containsKey("over")) View.VISIBLE else View.GONE
                sortRV.visibility =
                    if (filtersMap.containsKey("sort")) View.VISIBLE else View.GONE
                // Each visible row's adapter was created in onCreateViewHolder; a full refresh is
                // needed because the whole Filter is replaced.
                filtersMap["category_id"]?.let { filter ->
                    (tagRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        this.filter = filter
                        notifyDataSetChanged()
                    }
                }
                filtersMap["words"]?.let { filter ->

                    (wordRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        this.filter = filter
                        notifyDataSetChanged()
                    }
                }
                filtersMap["over"]?.let { filter ->
                    (overRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        this.filter = filter
                        notifyDataSetChanged()
                    }
                }
                filtersMap["sort"]?.let { filter ->
                    (sortRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        this.filter = filter
                        notifyDataSetChanged()
                    }
                }
            }
            return
        }
        if (holder is BookViewHolder) {
            // A book row without a SearchBook stays unbound.
            val book = items[position].book ?: return
            holder.binding.apply {
                bookName.text = book.name
                bookName.setTextColor(holder.context.getCompatColor(R.color.primaryText))
                bookDesc.text = book.trimIntro(holder.context)
                bookCover.load(
                    path = book.coverUrl,
                    name = book.name,
                    author = book.author,
                    origin = book.origin,
                    loadOnlyWifi = AppConfig.loadCoverOnlyWifi
                )
                bookRating.text = book.score
                bookRating.visible(true)
                val score = book.scoreStr
                // When scoreStr is, for example, "8.5", the badge reads "8.5分"; when it is null or
                // blank, the badge is hidden, replacing the score set just above.
                if (!score.isNullOrBlank()) {
                    bookRating.visible(true)
                    bookRating.text = "$score" + "分"
                } else {
                    bookRating.visible(false)
                }
                val subTitle = book.getVariable("subTitle")
                this.subTitle.text = subTitle
                // changesource.BookClickListener's kind 6, written out while that file waits on
                // the skip list.
                root.setOnClickListener {
                    // Records the tap, then opens the book detail screen identified by name,
                    // author and bookUrl.
                    Analytics.sendEventWithValue("tag_result_item", "booName", book.name)
                    NewBookInfoActivity.Launcher.start(holder.itemView.context, book.name, book.author, book.bookUrl)
                }
            }
            return
        }

        // The footer's content is driven through loadMoreView.noMore() in addBooks, not through
        // binding.
        if (holder is LoadMoreViewHolder) {
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0: 筛选头部, 1: 书籍, 其余: 加载更多
        if (viewType == 0) {
            val binding = LayoutTagFilterViewBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.layout_tag_filter_view, parent, false)
            )
            return binding.run {
                // Any exception while setting up the outline is swallowed, so the header is still
                // created, just without clipped corners.
                try {
                    contentLayout.clipToOutline = true
                    contentLayout.outlineProvider = CornerOutlineProvider(
                        contentLayout,
                        8
                    )
                } catch (_: Exception) {
                }
                // The category row alone uses the tag chip style (tagStyle true) with an 8dp top
                // margin; the other three rows use the common style with a 16dp margin and larger
                // decoration values.
                tagRV.apply {
                    layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    isNestedScrollingEnabled = true
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = DensityUtils.dpToPx(context, 8f)
                    }
                    adapter = FilterViewHolder.FilterAdapter(
                        context,
                        listener,
                        true
                    )
                    addItemDecoration(
                        NewBookInfoActivity.TagItemDecoration(
                            DensityUtils.dpToPx(context, 16f),
                            DensityUtils.dpToPx(context, 8f),
                        )
                    )
                }
                wordRV.apply {
                    layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    isNestedScrollingEnabled = true
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = DensityUtils.dpToPx(context, 16f)
                    }
                    adapter = FilterViewHolder.FilterAdapter(
                        context,
                        listener,
                        false
                    )
                    addItemDecoration(
                        NewBookInfoActivity.TagItemDecoration(
                            DensityUtils.dpToPx(context, 20f),
                            DensityUtils.dpToPx(context, 20f),
                        )
                    )
                }
                overRV.apply {
                    layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    isNestedScrollingEnabled = true
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = DensityUtils.dpToPx(context, 16f)
                    }
                    adapter = FilterViewHolder.FilterAdapter(
                        context,
                        listener,
                        false
                    )
                    addItemDecoration(
                        NewBookInfoActivity.TagItemDecoration(
                            DensityUtils.dpToPx(context, 20f),
                            DensityUtils.dpToPx(context, 20f),
                        )
                    )
                }
                sortRV.apply {
                    layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    isNestedScrollingEnabled = true
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = DensityUtils.dpToPx(context, 16f)
                    }
                    adapter = FilterViewHolder.FilterAdapter(
                        context,
                        listener,
                        false
                    )
                    addItemDecoration(
                        NewBookInfoActivity.TagItemDecoration(
                            DensityUtils.dpToPx(context, 20f),
                            DensityUtils.dpToPx(context, 20f),
                        )
                    )

                }
                // The listener is passed along, but the header holder shown here does not keep it.
                FilterViewHolder(this, listener)
            }
        }
        if (viewType == 1) {
            val binding = TagItemBookBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.tag_item_book, parent, false)
            )
            return binding.run {
                BookViewHolder(this)
            }
        }
        if (viewType == 2) {
            (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
            return LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
        }
        (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
        return LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
    }

    class BookViewHolder(val binding: TagItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class FilterViewHolder(
        val binding: LayoutTagFilterViewBinding, listener: FilterListener
    ) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context

        /**
         * Lays out one Filter's items as chips; tagStyle picks the chip layout for every item in
         * the row.
         */
        class FilterAdapter(
            val context: Context,
            val listener: FilterListener,
            val tagStyle: Boolean,
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            var filter: Filter? = null

            override fun getItemCount(): Int {
                // A row with no Filter yet has zero chips, so onBindViewHolder is not called
                // before the filter is set.
                return filter?.items?.size ?: 0
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is FilterAdapter.TagFilterViewHolder) {
                    val filter = filter!!
                    filter.items[position].let {
                        holder.binding.apply {
                            this.secondText.text = it.title
                            // is_checked uses the string "1" for the selected chip, and the
                            // selection is shown through the view's selected state.
                            val select = it.is_checked == "1"
                            this.secondText.isSelected = select
                            this.root.setOnClickListener(
                                TagFilterClickListener(
                                    it,
                                    1,
                                    holder,
                                    filter
                                )
                            )
                        }
                    }
                }
                if (holder is CommonFilterViewHolder) {
                    val filter = filter!!
                    filter.items[position].let {
                        holder.binding.apply {
                            this.secondText.text = it.title
                            val select = it.is_checked == "1"
                            this.secondText.isSelected = select
                            this.root.setOnClickListener(
                                CommonFilterClickListener(
                                    it,
                                    2,
                                    holder,
                                    filter
                                )
                            )
                        }
                    }
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                // The tag style clips each chip to rounded corners, again ignoring any exception
                // raised while doing so.
                return if (tagStyle) {
                    return HolderTagFilterLayoutBinding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.holder_tag_filter_layout, parent, false
                        )
                    ).run {
                        try {
                            root.clipToOutline = true
                            root.outlineProvider = CornerOutlineProvider(
                                root,
                                6
                            )
                        } catch (_: Exception) {
                        }
                        TagFilterViewHolder(this, this@FilterAdapter.listener)
                    }
                } else {
                    HolderCommonFilterLayoutBinding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.holder_common_filter_layout, parent, false
                        )
                    ).run {
                        CommonFilterViewHolder(this, this@FilterAdapter.listener)
                    }
                }
            }

            class TagFilterViewHolder(
                val binding: HolderTagFilterLayoutBinding,
                val listener: FilterListener
            ) : RecyclerView.ViewHolder(binding.root) {
                val context = binding.root.context

                companion object {
                    const val VIEW_TYPE = 0
                }
            }

            class CommonFilterViewHolder(
                val binding: HolderCommonFilterLayoutBinding,
                val listener: FilterListener
            ) : RecyclerView.ViewHolder(binding.root) {
                val context = binding.root.context

                companion object {
                    const val VIEW_TYPE = 0
                }
            }
        }
    }

    /**
     * Wraps whatever view it is given, here always the shared loadMoreView root.
     */
    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
