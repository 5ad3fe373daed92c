/*
 * Shows a paged list of books for one category, filtered by a sort key and a metadata string, and
 * reloads it when the filter view reports a new selection. The category comes from the fragment
 * arguments and is handed to the view model along with a book source before the first page is
 * requested. Further pages are requested when the list can no longer scroll down. The first batch
 * after a load replaces the adapter rows, and later batches are appended. The footer view is
 * shared with the adapter and tracks the loading, has-more and error states.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.SameAuthorFragmentBinding
import io.legado.app.ui.main.ApiHostResolver
import io.legado.app.ui.main.classify.tingshu.meta.ChooseMetadataView
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding

class TingTagResultFragment : VMBaseFragment<TingTagResultViewModel>(R.layout.same_author_fragment),
    ChooseMetadataView.MetadataChangeListener {

    /**
     * Taken from the adapter during setup in onFragmentCreated, so it must not be touched before
     * that step runs.
     */
    private lateinit var loadMoreView: LoadMoreView

    private val binding by viewBinding(SameAuthorFragmentBinding::bind)

    private var categoryName: String? = null

    private var categoryId: String? = null
    /**
     * Filter string sent with every explore call; it defaults to "-1:3" when the argument is
     * absent and is replaced on each selection that carries metadata params.
     */
    private lateinit var metadatas: String
    /**
     * Sort key reused by scroll-triggered page loads; it changes only when a selection arrives
     * with metadata params.
     */
    private var currentSort = "hot"
    /**
     * While true, the next books batch replaces the list instead of being appended; a selection
     * change sets it back to true.
     */
    private var firstLoad = true

    private val adapter by lazy {
        TingTagResultAdapter(requireContext(), this)
    }

    override val viewModel by viewModels<TingTagResultViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            categoryName = it.getString("categoryName", null)
            categoryId = it.getString("categoryId", null)
            metadatas = it.getString("metadatas", "-1:3")
            categoryName?.run {
                binding.commonTitleBar.setTitleText(this)
            }
            // A missing category id closes the host activity, because the view model setup below
            // asserts it is non-null.
            if (categoryId == null) {
                requireActivity().finish()
            }
        } ?: { requireActivity().finish() }

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.apply {
                // Before any result arrives, the list holds only a footer row of type 2, and the
                // footer is put in loading state.
                val tagEntity = TingTagResultAdapter.TagEntity(2)
                items.add(tagEntity)
                footerEntity = tagEntity
                notifyDataSetChanged()
                loadMoreView.reset()

                // Inside apply this name resolves to the adapter's footer view, so the fragment
                // now drives the same view the adapter shows.
                this@TingTagResultFragment.loadMoreView = loadMoreView

                this@TingTagResultFragment.loadMoreView.startLoading()
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!recyclerView.canScrollVertically(1)) { //向下滚动
                        // A page is requested only when at least one book is shown, more are
                        // available and no request is in flight, so fast scrolling cannot fire
                        // duplicate requests.
                        if (adapter.books.size > 0
                            && loadMoreView.hasMore
                            && !loadMoreView.isLoading
                        ) {
                            loadMoreView.startLoading()

                            // 在这里触发加载更多的逻辑
                            viewModel.explore(currentSort, metadatas)
                        }
                    }
                }
            })
            commonTitleBar.leftIcon.setOnClickListener {
                requireActivity().finish()
            }
            viewModel.apply {
                // Both assertions throw if their value is null; the book source is looked up for
                // one fixed host.
                this.categoryId = this@TingTagResultFragment.categoryId!!
                bookSource = ApiHostResolver.getBookSource("https://www.ximalaya.com")!!
                // The first page always uses the "hot" sort together with the metadata from the
                // arguments.
                explore("hot", metadatas)
            }

            viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
                adapter.apply {

                }
            }

            viewModel.metadataLiveData.observe(viewLifecycleOwner) {
                adapter.metadataList = it
            }
            // A failed page shows its message in the footer, and the next load asks for it again.
            viewModel.errorMessage.observe(viewLifecycleOwner) {
                loadMoreView.error(it)
            }
            viewModel.books.observe(viewLifecycleOwner) { books ->
                loadMoreView.complete()
                // After a reload, an empty batch leaves a header row of type 0 followed by a row
                // of type 3, while a non-empty batch clears the old books and adds the new ones.
                if (firstLoad) {
                    adapter.apply {
                        headerEntity = null
                        footerEntity = null
                        val items = adapter.items
                        items.clear()
                        adapter.books.clear()
                        if (books.isEmpty()) {
                            val tagEntity = TingTagResultAdapter.TagEntity(0)
                            items.add(0, tagEntity)
                            headerEntity = tagEntity
                            items.add(TingTagResultAdapter.TagEntity(3))
                            adapter.notifyDataSetChanged()
                        } else {
                            addBooks(books)
                        }
                    }
                    firstLoad = false
                } else {
                    adapter.apply {
                        addBooks(books)
                    }
                }
            }
        }


    }
    /**
     * Analytics end and start calls are paired with pause and resume, so each visible period is
     * reported once.
     */
    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
    }

    override fun onSelectionChanged(
        sortType: String?,
        metadataParams: String?,
        formatSelectedParams: String?,
    ) {
        "sortType:$sortType, metadataParams:$metadataParams, formatSelectedParams:$formatSelectedParams"
        // These resets run before explore, so the next batch starts again from page 0 and replaces
        // the list.
        firstLoad = true
        loadMoreView.reset()
        viewModel.pageIndex = 0
        // A null or blank sort falls back to "hot".
        val sort = if (sortType.isNullOrBlank()) "hot" else sortType
        // With null metadata params no request is made, and currentSort keeps its old value even
        // though the resets above have already run.
        metadataParams?.run {
            currentSort = sort
            metadatas = metadataParams
            viewModel.explore(sort, metadataParams)
            Analytics.sendEventWithValue(
                "tag_result_filter",
                "filter",
                formatSelectedParams,
            )
        }
    }

}
