/*
 * Renders a category section with a title, a "more" link and a nested three-column grid of up to
 * six book covers. onCreateViewHolder builds the section view, its grid layout manager and its
 * spacing decoration once. onBindViewHolder then gives the inner grid a new CategoryCellAdapter
 * for the category's books. Tapping a cover calls startAudioBookInfo, and tapping "more" calls
 * categoryExpansion, which passes the category's name and id to startTingTagResult.
 */
package io.legado.app.ui.main.ting.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ListenItemBookCoverModeBinding
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.main.bookstore.XmlyManager.startTingTagResult
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.ting.TingViewModel
import io.legado.app.ui.widget.DensityUtils
import io.legado.app.utils.gone
import io.legado.app.utils.show

class CategoryCellDelegate : AdapterDelegate<TingViewModel.CategoryResult, RecyclerView.ViewHolder>() {

    class CategoryCellAdapter(
        val books: List<SearchBook>,
        val categoryName: String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class CategoryResultItemViewHolder(
            val binding: ListenItemBookCoverModeBinding,
            val categoryName: String
        ) :
            RecyclerView.ViewHolder(binding.root) {
            companion object {
                const val viewType = 0
            }
        }


        /**
         * Caps the grid at six cells, two rows of three: 10 books show 6, and 4 books show all 4.
         */
        override fun getItemCount() = if (books.size <= 6) books.size else 6

        override fun onBindViewHolder(bookRecommendViewHolder: RecyclerView.ViewHolder, position: Int) {
            bookRecommendViewHolder as CategoryResultItemViewHolder
            val searchBook = books[position]
            // The score icon and the score text both follow one flag, which is true only when
            // score is neither null nor blank.
            val isShow = searchBook.score.isNullOrBlank().not()
            bookRecommendViewHolder.binding.ivScore.show(isShow)
            bookRecommendViewHolder.binding.tvScore.show(isShow)
            bookRecommendViewHolder.binding.tvScore.text = searchBook.score
            bookRecommendViewHolder.binding.ivBookCover.setImageURI(searchBook.coverUrl)
            bookRecommendViewHolder.binding.tvName.text = searchBook.name
            bookRecommendViewHolder.itemView.setOnClickListener {
                bookRecommendViewHolder.itemView.context.startAudioBookInfo(searchBook)

            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = CategoryResultItemViewHolder(
            ListenItemBookCoverModeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ), categoryName
        )
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The findViewById results are forced non-null with !!, so a layout without tv_title,
         * tv_more or recyclerView throws as soon as the holder is created.
         */
        val title: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
        val more: TextView = itemView.findViewById<TextView>(R.id.tv_more)!!
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: TingViewModel.CategoryResult) {
        holder as ViewHolder
        val data = item as TingViewModel.CategoryResult
        val context = holder.itemView.context

        val books = data.list
        val name = data.name

        holder.run {
            // A null list leaves the inner grid with no adapter. Otherwise a fresh adapter on
            // every bind replaces whatever a recycled section showed for its previous category.
            this.recyclerView.adapter = books?.let { CategoryCellAdapter(it, name) }
            // The section's visibility is passed whether books is null or empty, and it is decided
            // again on every bind because holders are reused.
            view.gone(books.isNullOrEmpty())
            this.title.text = name
            this.more.setOnClickListener {
                // The source argument is null here, since categoryExpansion reads only the
                // category's name and id.
                context.categoryExpansion(null, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listen_item_common_home, parent, false)
        val holder = ViewHolder(view)


        // 设置 ItemDecoration 以保持间距一致
        val context = holder.itemView.context
        // The layout manager and decoration are set once per holder here, because
        // addItemDecoration appends to a list, so doing it on each bind would stack the spacing.
        val mGridLayoutManager: GridLayoutManager = GridLayoutManager(context, 3)
        holder.recyclerView.setLayoutManager(mGridLayoutManager)

        val lineSpacing = DensityUtils.dpToPx(context, 17F)
        // Adding 0.5 before toInt rounds to the nearest pixel instead of truncating: 5 dp at 2.75
        // px per dp is 13.75, which becomes 14.
        val topOffset: Int = (DensityUtils.dpToPxFloat(context, 5f) + 0.5f).toInt()
        val bottomOffset: Int = (DensityUtils.dpToPxFloat(context, 5f) + 0.5f).toInt()
        val itemDecoration = GridCommonSpacingItemDecoration()
        // This is the same span count of 3 as the GridLayoutManager set above.
        itemDecoration.spanCount = ( 3)
        itemDecoration.spacing = ( lineSpacing)
        itemDecoration.reverse = false
        itemDecoration.topSpacing = ( topOffset)
        itemDecoration.bottomSpacing = ( bottomOffset)
        itemDecoration.excludeLastRow = (false)
        holder.recyclerView.addItemDecoration(itemDecoration)

        return holder
    }

}

/** The whole category's albums. */
fun Context.categoryExpansion(source: BookSource?, data: TingViewModel.CategoryResult) =
    startTingTagResult(data.name, data.id)

/** The audio book's detail screen, with the extras it reads. */
fun Context.startAudioBookInfo(book: SearchBook) =
    AudioBookInfoActivity.start(this, book.name, book.author, book.bookUrl)
