/*
 * Shows a paged, filterable list of books for the category passed in the fragment arguments. Each
 * filter callback resets paging and asks the view model to reload with one changed query
 * parameter, and a scroll listener requests the next page when the list reaches its bottom. Two
 * LiveData observers receive the results: one sets the title and result model, and the other uses
 * the shared isRefresh flag to decide whether a batch replaces the list or is appended to it.
 */
package io.legado.app.ui.book.tag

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
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 分类排行
 */
class TagResultFragment : VMBaseFragment<TagResultViewModel>(R.layout.same_author_fragment),
    TagResultAdapter.FilterListener {

    val binding by viewBinding(SameAuthorFragmentBinding::bind)
    private val adapter by lazy { TagResultAdapter(requireContext(), this) }
    override val viewModel by viewModels<TagResultViewModel>()
    private lateinit var loadMoreView: LoadMoreView

    private var categoryName: String? = null
    private var categoryId: String? = null
    /**
     * True until the first result after startup or a filter change arrives; tells the book
     * observer to clear the list rather than append.
     */
    private var isRefresh = true

    /**
     * 排序筛选回调
     */
    override fun onFilterClick(sort: String, accessor: String?) {
        // All four filter callbacks keep the same order: mark a refresh, reset the footer's paging
        // state and page index, re-enable result posting, store the filter, then reload. This
        // makes the next result replace the list instead of appending to it.
        isRefresh = true
        loadMoreView.reset()
        viewModel.pageIndex = 0
        viewModel.shouldPostResult = true
        viewModel.sortFilter = sort
        //重新加载数据
        viewModel.explore("sort", sort)
        Analytics.sendEventWithValue("tag_result_filter", "filter", accessor)
    }

    /**
     * 标签筛选回调
     */
    override fun onFilterChanged(tags: String?, accessor: String?) {
        isRefresh = true
        loadMoreView.reset()
        viewModel.pageIndex = 0
        viewModel.shouldPostResult = true
        viewModel.tagIds = tags.orEmpty()
        //重新加载数据
        viewModel.explore("tag_ids", tags)
        Analytics.sendEventWithValue("tag_result_filter", "filter", accessor)
    }

    /**
     * 字数筛选回调
     */
    override fun onFilterReset(word: String, accessor: String?) {
        isRefresh = true
        loadMoreView.reset()
        viewModel.pageIndex = 0
        viewModel.shouldPostResult = true
        viewModel.wordsFilter = word
        //重新加载数据
        viewModel.explore("words", word)
        Analytics.sendEventWithValue("tag_result_filter", "filter", accessor)
    }

    /**
     * 完结状态筛选回调
     */
    override fun onFilterApply(over: String, accessor: String?) {
        isRefresh = true
        loadMoreView.reset()
        viewModel.pageIndex = 0
        viewModel.shouldPostResult = true
        viewModel.overFilter = over
        //重新加载数据
        viewModel.explore("over", over)
        Analytics.sendEventWithValue("tag_result_filter", "filter", accessor)
    }

    /**
     * Reads the category from the arguments and ends the activity when they hold no categoryId. It
     * then builds the list with a loading footer, wires paging and back navigation, and starts the
     * first load.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments.let {
            if (it != null) {
                categoryName = it.getString("categoryName", null)
                categoryId = it.getString("categoryId", null)
                categoryName?.let { name -> binding.commonTitleBar.setTitleText(name) }
                if (categoryId == null) {
                    requireActivity().finish()
                }
            } else {
                // the callback is only created here, never invoked
                { requireActivity().finish() }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A TagEntity(2) item is added and used as the footer. Its loadMoreView becomes the shared
        // paging indicator and is put into the loading state before any request is made.
        adapter.items.add(TagResultAdapter.TagEntity(2))
        adapter.footerItem = adapter.items.last()
        adapter.notifyDataSetChanged()
        adapter.loadMoreView.reset()
        loadMoreView = adapter.loadMoreView
        loadMoreView.startLoading()
        binding.recyclerView.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Requests the next page only at the bottom of a non-empty list, while hasMore
                    // is set and no load is running. startLoading is called before explore so the
                    // isLoading check sees the running load.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (recyclerView.adapter!!.itemCount != 0) {
                            if (loadMoreView.hasMore && !loadMoreView.isLoading) {
                                loadMoreView.startLoading()
                                viewModel.explore(null, null)
                            }
                        }
                    }
                }
            })
        }

        binding.commonTitleBar.leftIcon.setOnClickListener { FinishActivityAction(this)() }

        // Loading starts only when a categoryId exists. The view model gets the id and a resolved
        // book source before the first explore call.
        categoryId?.let {
            viewModel.categoryId = it
            viewModel.bookSource = ApiHostResolver.resolve("https://api-bc.wtzw.com")!!
            viewModel.explore(null, null)
        }

        viewModel.tagResultLiveData.observe(viewLifecycleOwner) {
            binding.commonTitleBar.setTitleText(it.title)
            adapter.resultModel = it
        }
        viewModel.searchBooksLiveData.observe(viewLifecycleOwner) {
            loadMoreView.stopLoading()
            // On a refresh, the header, footer, items and books are cleared first. An empty result
            // then shows a single TagEntity(0) header; otherwise the books are added. isRefresh is
            // then cleared so later pages append.
            if (isRefresh) {
                adapter.headerItem = null
                adapter.footerItem = null
                adapter.items.clear()
                adapter.books.clear()
                if (it.isEmpty()) {
                    adapter.items.add(
                        0,
                        TagResultAdapter.TagEntity(0)
                    )
                    adapter.headerItem = adapter.items.first()
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.addBooks(it)
                }
                isRefresh = false
            } else {
                adapter.addBooks(it)
            }
        }
    }

    /**
     * Analytics tracks the fragment between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
    }

}
