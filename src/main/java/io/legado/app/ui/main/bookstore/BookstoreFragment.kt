/*
 * Shows one bookstore channel as a two-column grid fed by a LoadDelegationAdapter with delegates
 * for load-more, the today bar, the title row and book cards. newInstance stores the position and
 * channel; onFragmentCreated reads them back, copies them into the view model and starts the load
 * coroutine. Three LiveData observers then replace, fail or append adapter items and clear the
 * loading flag. onResume and onPause report analytics page start and end under a name picked from
 * the channel code, and a book click logs an event and opens NewBookInfoActivity.
 */
package io.legado.app.ui.main.bookstore

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter

import io.legado.app.R
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookstoreBinding
import io.legado.app.ui.main.bookstore.delegate.BookDelegate
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.ui.main.ting.LoadMoreDelegate
import io.legado.app.utils.Analytics
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.viewbindingdelegate.viewBinding

import delegates.TitleDelegate

import app.theme.getPrimaryColor

class BookstoreFragment() : VMBaseFragment<BookstoreViewModel>(R.layout.fragment_bookstore),
    TodayDelegate.OnTodayClickListener, BookDelegate.OnBookClickListener {

    companion object {
        /**
         * The keys "position" and "bookChannel" must match the ones onFragmentCreated reads.
         */
        fun newInstance(position: Int, bookChannel: String) = BookstoreFragment().apply {
            arguments = bundleOf("position" to position, "bookChannel" to bookChannel)
        }
    }

    var position = 0
    /**
     * This is assigned only in onFragmentCreated. onResume, onPause and onBookClick read it, so
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var bookChannel: String
    private val binding by viewBinding(FragmentBookstoreBinding::bind)


    public override val viewModel by viewModels<BookstoreViewModel>()

    /**
     * The adapter is created with the fragment, not with its view, so its items belong to the
     * fragment instance.
     */
    private val adapter = LoadDelegationAdapter()

    override fun observeLiveBus() {
        LiveEventBus.get("bookstore_source_change", String::class.java).observe(this) {
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to position 0 and an empty channel, and an empty channel
        // maps to the "other" names below.
        position = arguments?.getInt("position", 0) ?: 0
        bookChannel = arguments?.getString("bookChannel", "") ?: ""
        binding.recyclerView.run {
            setEdgeEffectColor(getPrimaryColor())
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@BookstoreFragment.adapter
        }
        // The same LoadMoreDelegate instance is added as a row delegate and also set as the
        // adapter's load delegate.
        val loadMoreDelegate = LoadMoreDelegate()
        adapter.addDelegate(loadMoreDelegate)
        adapter.setLoadDelegate(loadMoreDelegate)
        adapter.addDelegate(TodayDelegate(this))
        adapter.addDelegate(TitleDelegate())
        adapter.addDelegate(BookDelegate(this))
        adapter.setOnLoadListener(BookstoreLoadListener(this))

        // The today item is passed to setDataItems as a one-element list.
        viewModel.todayData.observe(viewLifecycleOwner) { book ->
            adapter.setDataItems(listOf(book))
            adapter.isLoading = false
        }
        // Every emission of stateData is treated as a failure, whatever its value: loading stops
        // and loadFailed is called.
        viewModel.stateData.observe(viewLifecycleOwner) {
            adapter.isLoading = false
            adapter.loadFailed()
        }
        viewModel.booksData.observe(viewLifecycleOwner) { books ->
            // the title row goes in front of the first page only
            if (viewModel.firstLoad) {
                adapter.addDataItem(TitleDelegate.TitleItem())
                // Clearing the flag means only the first page gets a title row. The first page
                // gives Title + books, and the second page gives books only.
                viewModel.firstLoad = false
            }
            adapter.addDataItems(books)
            adapter.isLoading = false
        }

        with(viewModel) {
            // firstLoad is reset here so a recreated view adds the title again. The channel and
            // position are set before execute below, so the coroutine can read them.
            firstLoad = true
            bookChannel = this@BookstoreFragment.bookChannel
            position = this@BookstoreFragment.position
        }
        with(viewModel) {
            // The view model's execute runs BookstoreExploreCoroutine, and any error is passed to
            // BookstoreExploreErrorHandler with the same view model.
            execute {
                BookstoreExploreCoroutine(this@with)()
            }.onError {
                BookstoreExploreErrorHandler(this@with)(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Channel codes "1", "2" and "3" each get their own page name, and any other code,
        // including "", gets "otherBookstoreFragment". onResume uses the same mapping, so
        // pageStart and pageEnd report matching names.
        val bookChannel =
            when (bookChannel) {
                "1" -> {
                    "Bookstore_Boy_Fragment"
                }

                "2" -> {
                    "Bookstore_Girl_Fragment"
                }

                "3" -> {
                    "Bookstore_Tushu_Fragment"
                }

                else -> {
                    "otherBookstoreFragment"
                }
            }
        Analytics.pageEnd(bookChannel)
    }

    override fun onResume() {
        super.onResume()
        val bookChannel =
            when (bookChannel) {
                "1" -> {
                    "Bookstore_Boy_Fragment"
                }

                "2" -> {
                    "Bookstore_Girl_Fragment"
                }

                "3" -> {
                    "Bookstore_Tushu_Fragment"
                }

                else -> {
                    "otherBookstoreFragment"
                }
            }
        Analytics.pageStart(bookChannel)
    }

    /**
     * Only the book name goes into the analytics map, under an event name chosen from the channel.
     * All three values are then passed to NewBookInfoActivity as intent extras.
     */
    override fun onBookClick(name: String, author: String,bookUrl:String) {
        val map = HashMap<String, Any?>()
        map["bookName"] = name
        val from =
            when (bookChannel) {
                "1" -> {
                    "store_boy_item"
                }

                "2" -> {
                    "store_girl_item"
                }

                "3" -> {
                    "store_tushu_item"
                }

                else -> {
                    "store_other_item"
                }
            }
        Analytics.sendEvent(from, map)
        val launchIntent = Intent(requireContext(), NewBookInfoActivity::class.java)
        launchIntent.putExtra("name", name)
        launchIntent.putExtra("author", author)
        launchIntent.putExtra("bookUrl",bookUrl)
        startActivity(launchIntent)
    }
}
