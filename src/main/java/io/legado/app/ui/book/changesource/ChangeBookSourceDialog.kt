/*
 * Runs the source search for a name and author and applies a chosen result to the reading screen.
 * The arguments are copied into ChangeBookSourceViewModel on every creation, and the toolbar's
 * start/stop item toggles the search according to searchStateData. The adapter callbacks either
 * hand the new book to ReadBookActivity or pass source changes to the view model. Outside a
 * ReadBookActivity host the list still shows, but a tap does nothing.
 */
package io.legado.app.ui.book.changesource

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.DialogChangeSourceBinding
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 换源: the other sources' results for the reader's book (arguments name, author). A tap moves the
 * book to that source, keeping its place; a long press offers top/bottom/edit/disable/delete.
 */
class ChangeBookSourceDialog : BaseDialogFragment(R.layout.dialog_change_source),
    ChangeChapterSourceAdapter.CallBack {

    val binding by viewBinding(DialogChangeSourceBinding::bind)
    val viewModel: ChangeBookSourceViewModel by viewModels()
    lateinit var adapter: ChangeChapterSourceAdapter

    /**
     * Null when the host is not a ReadBookActivity; it is re-read on each use, not cached.
     */
    private val readActivity get() = activity as? ReadBookActivity

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.name = requireArguments().getString("name").orEmpty()
        viewModel.author = requireArguments().getString("author").orEmpty()
        binding.toolBar.title = viewModel.name
        binding.toolBar.inflateMenu(R.menu.change_source)
        binding.toolBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_start_stop) {
                // A state of null counts as stopped, so a tap before any state arrives starts a
                // search.
                if (viewModel.searchStateData.value == true) viewModel.stopSearch() else viewModel.startSearch()
            }
            // Every menu item is reported as handled, not only start/stop.
            true
        }
        // The lambda is evaluated whenever the adapter calls it, so it gives the reader's current
        // book origin, or null when there is no reader.
        adapter = ChangeChapterSourceAdapter(requireContext(), this) { readActivity?.book?.origin }
        binding.recyclerView.adapter = adapter
        val handler = LoadingStateHandler(this)
        viewModel.searchStateData.observe(viewLifecycleOwner) { handler(it) }
        viewLifecycleOwner.lifecycleScope.launch { initLiveDataCoroutine() }
        // A re-created dialog gets back the same view model, so only the first creation starts a
        // search.
        if (savedInstanceState == null) viewModel.startSearch()
    }

    override fun onItemClick(searchBook: SearchBook) {
        val activity = readActivity ?: return
        val oldBook = activity.book ?: return
        // Tapping the source that is already in use does nothing.
        if (searchBook.origin == oldBook.origin) return
        lifecycleScope.launch {
            // changeTo runs on the IO dispatcher; the reader is updated and the dialog closed back
            // on the main thread, and if the fragment is destroyed first, both steps are
            // cancelled.
            val book = withContext(IO) { viewModel.changeTo(searchBook, oldBook) }
            activity.changeTo(book)
            dismissAllowingStateLoss()
        }
    }

    override fun topSource(searchBook: SearchBook) {
        viewModel.topSource(searchBook)
    }

    override fun bottomSource(searchBook: SearchBook) {
        viewModel.bottomSource(searchBook)
    }

    override fun editSource(searchBook: SearchBook) {
        startActivity(
            Intent(requireContext(), BookSourceEditActivity::class.java).putExtra("sourceUrl", searchBook.origin)
        )
    }

    override fun disableSource(searchBook: SearchBook) {
        viewModel.disableSource(searchBook)
    }

    override fun deleteSource(searchBook: SearchBook) {
        viewModel.deleteSource(searchBook)
    }

    companion object {
        fun show(manager: FragmentManager, name: String, author: String) {
            ChangeBookSourceDialog().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putString("author", author)
                }
            }.show(manager, "changeSource")
        }
    }
}
