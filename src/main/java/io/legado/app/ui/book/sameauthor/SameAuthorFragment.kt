/*
 * Shows the books passed in the "books" Parcelable array argument as a vertical list. It hands
 * them to SameAuthorAdapter and closes the host activity when the array is empty or the back icon
 * is tapped.
 */
package io.legado.app.ui.book.sameauthor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.SameAuthorFragmentBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding

class SameAuthorFragment :
    BaseFragment(R.layout.same_author_fragment) {
    private val binding by viewBinding(SameAuthorFragmentBinding::bind)
    private val adapter by lazy {
        SameAuthorAdapter(requireContext())
    }
    lateinit var books: List<SearchBook>
    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        books = arguments?.getParcelableArray("books")?.toList() as List<SearchBook>
        // finish only asks the activity to close, so the setup below still runs for an empty list.
        if(books.isEmpty()){
            this.activity?.finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Clearing first makes the adapter list match the argument exactly. notifyDataSetChanged
        // then redraws every row.
        adapter.books.clear()
        adapter.books.addAll(books)
        adapter.notifyDataSetChanged()
        // Back closes the host (kind 17 of the click dispatcher the first commit names).
        binding.commonTitleBar.leftIcon.setOnClickListener { activity?.finish() }
    }
}
