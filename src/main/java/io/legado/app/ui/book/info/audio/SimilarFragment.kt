/*
 * Shows two lists for an audiobook's detail screen: a three-column grid of other books by the same
 * author, and a vertical list of similar books. onFragmentCreated sets up both RecyclerViews with
 * new adapters that start with empty lists. It then observes two LiveData streams on the
 * activity-scoped view model and passes each emitted list to a separate helper object. Each
 * adapter binds SearchBook fields into its row and, on a tap, passes the book and a click-action
 * object to viewModel.saveSearchBook. The grid's decoration adds a gap above every row after the
 * first.
 */
package io.legado.app.ui.book.info.audio

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.AudioBookDetailOtherItemBinding
import io.legado.app.databinding.FragmentSimilarBinding
import io.legado.app.databinding.ItemAudioBookBinding
import io.legado.app.ui.widget.DensityUtils
import io.legado.app.utils.Analytics
import io.legado.app.utils.setGone
import io.legado.app.utils.viewbindingdelegate.viewBinding

class SimilarFragment : VMBaseFragment<AudioBookInfoViewModel>(R.layout.fragment_similar) {
    val binding by viewBinding(FragmentSimilarBinding::bind)
    var authorBooks: List<SearchBook> = emptyList()

    /**
     * activityViewModels scopes the view model to the host activity, so this fragment reads the
     * same searchBooks and searchResults as the activity and its other fragments.
     */
    public override val viewModel by activityViewModels<AudioBookInfoViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val bookListLayout = binding.bookListLayout
        val recoBookLayout = binding.recommendBookLayout
        // The 15 dp gap is converted to pixels once here, because item decoration offsets are
        // given in pixels.
        val itemDivider = BookItemDecoration(DensityUtils.dpToPx(requireContext(), 15f))
        val bookListAdapter = AuthorOtherBookAdapter(emptyList())
        val bookAdapter = RecoBookAdapter(emptyList())

        with(bookListLayout.rvBookList) {
            // The three columns must match firstOffsetPosition in BookItemDecoration, which skips
            // exactly the first three positions, which form the first row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(itemDivider)
            adapter = bookListAdapter
        }
        with(recoBookLayout.rvSimilarBook) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bookAdapter
        }

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice if the view is recreated while the fragment lives on.
        viewModel.searchBooks.observe(viewLifecycleOwner) {
            updateDetailAuthor(it)
        }
        viewModel.searchResults.observe(viewLifecycleOwner) {
            updateSimilar(it)
        }

    }

    /**
     * Each emission builds a new AuthorBooksConsumer around this fragment and calls it with the
     * list; nothing in this method passes the list to bookListAdapter directly.
     */
    private fun updateDetailAuthor(books: List<SearchBook>) = AuthorBooksConsumer(this)(books)

    private fun updateSimilar(books: List<SearchBook>) = SimilarBooksCallback(this)(books)

    /**
     * Gives every item from index 3 onward a top offset of topOffset pixels and leaves the first
     * row flush. For example, in three columns, positions 0 to 2 get no offset, and position 4
     * (second row, middle) gets 15 dp.
     */
    open class BookItemDecoration(private val topOffset: Int) : RecyclerView.ItemDecoration() {
        private val firstOffsetPosition = 3 // 第一个有偏移的位置

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        ) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view that has no adapter
            // position; -1 is below 3, so such a view gets no offset.
            if (recyclerView.adapter != null && recyclerView.getChildAdapterPosition(view) >= firstOffsetPosition) {
                rect.top = topOffset // 添加顶部间距
            }
        }
    }

    inner class RecoBookAdapter(var otherBookList: List<SearchBook>) :
        RecyclerView.Adapter<RecoBookAdapter.RecoBookViewHolder>() {
        inner class RecoBookViewHolder(
            val binding: ItemAudioBookBinding
        ) :
            RecyclerView.ViewHolder(binding.root)


        override fun getItemCount(): Int {
            return otherBookList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecoBookViewHolder {
            return RecoBookViewHolder(
                ItemAudioBookBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(bookRecommendViewHolder: RecoBookViewHolder, position: Int) {
            // Formats a numeric score to one decimal, so "8.56" becomes "8.6" and "0" becomes
            // "0.0". Text that is not a float, such as "8.5分", makes toFloat throw and is returned
            // unchanged, and so is blank text.
            fun String.checkRating(): String {
                if (this.isNotBlank()) {
                    return try {
                        String.format("%.1f", this.toFloat())
                    } catch (e: Exception) {
                        this
                    }
                }
                return this
            }

            with(bookRecommendViewHolder.binding) {
                val book = otherBookList[position]
                bookName.text = book.name
                bookName.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.primaryText
                    )
                )

                // The intro is trimmed first, so an intro made only of whitespace also hides the
                // description.
                val intro = book.intro?.trim()
                if (intro.isNullOrEmpty()) {
                    bookDesc.setGone(true)
                } else {
                    bookDesc.setGone(false)
                    bookDesc.text = intro
                }
                bookCover.setImageURI(book.coverUrl)
                bookInfo.text = book.getVariable("subTitle")
                val score = book.score

                if (score != null && score.isNotBlank()) {
                    val formattedScore = score.checkRating()
                    // Any zero score, such as "0" or "0.00", formats to "0.0" and hides the
                    // rating. A non-numeric score that already ends in 分 is shown as it is;
                    // otherwise 分 is appended, so "8.56" shows "8.6分".
                    if (formattedScore == "0.0") {
                        bookRating.visibility = View.GONE
                    } else {
                        bookRating.visibility = View.VISIBLE
                        bookRating.text =
                            if (formattedScore.endsWith("分")) score else "${formattedScore}分"
                    }
                } else {
                    // Rows are recycled, so every branch sets the visibility explicitly; otherwise
                    // a row could still show the previous book's rating.
                    bookRating.visibility = View.GONE
                }
            }

            // The listener is set again on every bind so a recycled holder never keeps the click
            // target of an earlier position.
            // ItemClickHandler's kind 0 (that class serves screens not built yet): the album is
            // kept, then its detail opens.
            val item = otherBookList[position]
            bookRecommendViewHolder.itemView.setOnClickListener {
                Analytics.sendEventWithValue("AudioBookInfo", "action", "RecommendItemClick")
                // The holder and the book captured at bind time go into RecommendBookClickAction,
                // which saveSearchBook receives along with the book; this method does nothing more
                // after the tap.
                viewModel.saveSearchBook(item, RecommendBookClickAction(bookRecommendViewHolder, item))
            }
        }
    }

    /**
     * Adapter for the author grid: each cell shows only a cover and a name.
     */
    inner class AuthorOtherBookAdapter(var otherBookList: List<SearchBook>) :
        RecyclerView.Adapter<AuthorOtherBookAdapter.AuthorOtherBookViewHolder>() {
        inner class AuthorOtherBookViewHolder(
            val binding: AudioBookDetailOtherItemBinding
        ) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return otherBookList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AuthorOtherBookViewHolder {
            return AuthorOtherBookViewHolder(
                AudioBookDetailOtherItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            bookRecommendViewHolder: AuthorOtherBookViewHolder,
            position: Int
        ) {
            val book = otherBookList[position]
            bookRecommendViewHolder.binding.ivBookPic.setImageURI(book.coverUrl)
            bookRecommendViewHolder.binding.tvBookName.text = book.name
            // Unlike RecoBookAdapter, this click sends no analytics event; it passes the book
            // bound at this position together with its holder.
            bookRecommendViewHolder.itemView.setOnClickListener {
                viewModel.saveSearchBook(book, AuthorOtherBookClickAction(bookRecommendViewHolder, book))
            }
        }
    }
}
