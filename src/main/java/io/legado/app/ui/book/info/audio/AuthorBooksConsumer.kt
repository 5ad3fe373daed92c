/*
 * Receives the same-author book list and drops entries named like the current book. It stores the
 * result on the fragment, hides the section when nothing is left and refreshes the author list
 * adapter.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import io.legado.app.data.entities.SearchBook

/** 填充同作者其他书列表 */
class AuthorBooksConsumer(
    private val fragment: SimilarFragment
) : (List<SearchBook>) -> Unit {
    override fun invoke(books: List<SearchBook>) {
        val sameWorks = books.filter {
            it.name != (fragment.viewModel.getBook(true)?.name)
        }
        fragment.authorBooks = sameWorks
        val binding = fragment.binding
        binding.bookListLayout.contentLayout.visibility =
            if (fragment.authorBooks.isNotEmpty())
                View.VISIBLE else View.GONE
        
        val recyclerView = binding.bookListLayout.rvBookList
        val adapter = recyclerView.adapter
        // Only an AuthorOtherBookAdapter is updated; any other adapter leaves the shown list
        // untouched.
        if (adapter is SimilarFragment.AuthorOtherBookAdapter) {
            adapter.otherBookList = sameWorks
            adapter.notifyDataSetChanged()
        }
        binding.bookListLayout.titleText.text = "主播其他作品"
    }
}
