/*
 * Shows the recommendation section only for a non-empty list. When the recycler uses
 * RecoBookAdapter, it swaps in the books and redraws.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.SearchBook

class SimilarBooksCallback(private val fragment: SimilarFragment) : (List<SearchBook>?) -> Unit {

    override fun invoke(books: List<SearchBook>?) {
        val binding = fragment.binding
        binding.recommendBookLayout.bookListLayout.visibility = if (!books.isNullOrEmpty()) View.VISIBLE else View.GONE
        val adapter: RecyclerView.Adapter<*>? = binding.recommendBookLayout.rvSimilarBook.adapter
        if (adapter is SimilarFragment.RecoBookAdapter) {
            adapter.otherBookList = books!!
            // notifyDataSetChanged rebinds every row because the whole list is replaced.
            adapter.notifyDataSetChanged()
        }
    }
}
