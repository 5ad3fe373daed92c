/*
 * Shows a recommendation feed in a two-column grid, with a daily item, a title header, pages of
 * books and a load-more footer. On creation it reads position and channel from its arguments and
 * wires the adapter and its delegates. It then observes three LiveData streams of
 * RecommendViewModel and starts the first fetch through execute. Later pages come from
 * RecommendLoadListener when the adapter asks for more. Book taps open the book info screen, and
 * the pause and resume callbacks report to Analytics.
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
import delegates.TitleDelegate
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
import app.theme.getPrimaryColor

class RecommendFragment : VMBaseFragment<RecommendViewModel>(R.layout.fragment_bookstore),
    TodayDelegate.OnTodayClickListener, BookDelegate.OnBookClickListener {

    companion object {
        /**
         * These arguments are read back in onFragmentCreated, where a missing channel becomes an
         * empty string.
         */
        fun newInstance(position: Int, bookChannel: String) = RecommendFragment().apply {
            arguments = bundleOf("position" to position, "bookChannel" to bookChannel)
        }
    }

    private val binding by viewBinding(FragmentBookstoreBinding::bind)
    public override val viewModel by viewModels<RecommendViewModel>()
    private val adapter = LoadDelegationAdapter()
    private var position: Int = 0
    /**
     * Set from the arguments in onFragmentCreated, and reading it before then throws.
     */
    lateinit var bookChannel: String

    override fun observeLiveBus() {
        LiveEventBus.get("bookstore_source_change", String::class.java)
            .observe(this) {

            }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        position = arguments?.getInt("position",0) ?: 0
        bookChannel = arguments?.getString("bookChannel","") ?:""
        binding.recyclerView.setEdgeEffectColor(getPrimaryColor())
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        val loadMoreDelegate = LoadMoreDelegate()
        // The load-more delegate is registered first and also set as the load delegate, so the same
        // instance serves as the adapter's footer.
        adapter.addDelegate(loadMoreDelegate)
        adapter.setLoadDelegate(loadMoreDelegate)
        adapter.addDelegate(TodayDelegate(this))
        adapter.addDelegate(TitleDelegate())
        adapter.addDelegate(BookDelegate(this))
        // Later pages are handled by RecommendLoadListener, which is given this fragment when the
        // adapter asks for more.
        adapter.setOnLoadListener(RecommendLoadListener(this))

        viewModel.apply {
            // Any state message ends the loading flag and shows the failed footer, whatever the
            // message text is.
            stateData.observe(viewLifecycleOwner) {
                adapter.isLoading = false
                adapter.loadFailed()
            }

            todayData.observe(viewLifecycleOwner) {
                adapter.setDataItems(listOf(it))
                adapter.isLoading = false
            }

            booksData.observe(viewLifecycleOwner) {
                // The title header goes in only before the first book batch, so
                // later pages append books without repeating it.
                if (firstLoad) {
                    adapter.addDataItem(TitleDelegate.TitleItem())
                    firstLoad = false
                }
                adapter.addDataItems(it)
                adapter.isLoading = false
            }
        }.also {
            // Reset on every view creation, so a rebuilt view gets the title header again even
            // though the view model outlives it.
            it.firstLoad = true
            // Channel and position are copied onto the view model before the first fetch starts,
            // because the fetch is handed only the view model.
            it.bookChannel = bookChannel
            it.position = position
            // The fetch runs through execute; a failure goes to the error handler.
            it.execute {
                RecommendExploreCoroutine(it)()
            }.onError {
                RecommendExploreErrorHandler(viewModel)(it)
            }
        }
    }

    override fun onBookClick(name: String, author: String, bookUrl: String) {
        // Only the book name is sent with this event.
        Analytics.sendEvent("store_reco_item", hashMapOf<String, Any?>("bookName" to name))
        // The book info screen receives name, author and bookUrl as string extras under those same
        // keys.
        startActivity(Intent(requireContext(), NewBookInfoActivity::class.java).apply {
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        })
    }

    override fun onPause() {
        super.onPause()
        // Paired with fragmentStart in onResume, so each visible stretch of the fragment is
        // reported once.
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
    }

}
