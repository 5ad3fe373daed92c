/*
 * Shows a paged list of books for one tag, taking the tag's name and id from the fragment
 * arguments. The adapter gets a load-more footer. A scroll listener asks the view model for the
 * next page whenever the list reaches its bottom. Each page posted to results replaces the list on
 * its first delivery and is appended after that. The footer's isLoading flag is set before each
 * request and cleared when results arrive, which keeps scrolling from starting overlapping
 * requests.
 */
package io.legado.app.ui.book.yellow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.SameAuthorFragmentBinding
import io.legado.app.ui.main.ApiHostResolver
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.viewbindingdelegate.viewBinding

class YellowResultFragment : VMBaseFragment<YellowResultViewModel>(
    R.layout.same_author_fragment
) {

    private val binding by viewBinding(SameAuthorFragmentBinding::bind)
    private val adapter: YellowResultAdapter by lazy {
        YellowResultAdapter(requireContext(), this)
    }
    override val viewModel by viewModels<YellowResultViewModel>()
    private var tagName: String? = null
    private var tagId: String? = null
    /**
     * Stays true until the first page is observed. It decides between setBooks and appendBooks.
     */
    private var firstLoad = true
    private lateinit var loadMoreView: LoadMoreView

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            tagName = it.getString("tagName", null)
            tagId = it.getString("tagId", null)
            binding.commonTitleBar.setTitleText(tagName?.let { if (ChineseConverter.isSimplified()) it else ChineseConverter.convert(it) })
            tagName?.let { name ->
                binding.commonTitleBar.setTitleText(name)
            }
            if (tagId == null) requireActivity().finish()
        } ?: { requireActivity().finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setFooterView()
        adapter.getLoadMoreView().reset()
        // The footer's view is kept in a field because the scroll listener and the observer both
        // use its loading state.
        loadMoreView = adapter.getLoadMoreView()
        loadMoreView.hasMore()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down. The
                // itemCount check keeps an empty adapter from triggering a load.
                if (!recyclerView.canScrollVertically(1) && recyclerView.adapter!!.itemCount != 0) {
                    loadMoreView.apply {
                        // This returns from onScrolled, skipping the request when no more pages
                        // are expected or one is already running.
                        if (!hasMore || isLoading) return
                        startLoading()
                        viewModel.loadData()
                    }
                }
            }
        })
        binding.commonTitleBar.leftIcon.setOnClickListener {
            activity?.finish()
        }
        // Only a non-null tagId replaces the view model's default tag. The first page is requested
        // here only when ApiHostResolver returns a host for the given address.
        tagId?.let {
            viewModel.tagId = it
            if (ApiHostResolver.resolve("https://www.books.example/") != null) {
                loadMoreView.startLoading()
                viewModel.loadData()
            }
        }
        // Each delivery holds one page, not the whole list, so later pages must be appended.
        viewModel.results.observe(viewLifecycleOwner) {
            loadMoreView.stopLoading()
            if (firstLoad) {
                adapter.setBooks(it)
                firstLoad = false
            } else {
                adapter.appendBooks(it)
            }
        }
    }
}
