/*
 * Shows a ranking screen with a category list and a book list, both fed by RankingViewModel
 * LiveData. Picking a category or receiving a bookstore source change sets needReload. The next
 * searchBooks emission then replaces the book list and scrolls it to the top; otherwise each
 * emission is appended as a further page. Scrolling to the bottom asks the view model for more
 * through exploreInternal, using its current exploreUrl and bookSource. The load-more footer
 * blocks overlapping requests and shows errors.
 */
package io.legado.app.ui.main.ranking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.NovelRankingFragmentBinding
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.observeEvent
import io.legado.app.utils.viewbindingdelegate.viewBinding

class RankingFragment() : VMBaseFragment<RankingViewModel>(R.layout.novel_ranking_fragment),
    RankingBookAdapter.OnBookActionListener, RankingCategoryAdapter.OnCategoryClickListener {

    private val viewModel by viewModels<RankingViewModel>()

    private val binding by viewBinding(NovelRankingFragmentBinding::bind)
    private val categoryAdapter by lazy { RankingCategoryAdapter(requireContext(), this) }
    private val bookAdapter by lazy { RankingBookAdapter(requireContext(), this) }
    /**
     * Starts true so the first result set replaces whatever the adapter holds; it is set back to
     * false after each replacement so that later pages append.
     */
    private var needReload = true
    private lateinit var loadMoreView: LoadMoreView

    override fun observeLiveBus() {
        // Relies on loadMoreView already being assigned in onFragmentCreated; the empty string is
        // the same default used when no selectedCategoryUrl argument is given.
        observeEvent<String>("bookstore_source_change") {
            needReload = true
            loadMoreView.hasMore()
            viewModel.initRankingData("")
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 初始化传入的 selectedCategoryUrl 参数
        val selectedCategoryUrl = arguments?.getString("selectedCategoryUrl", "") ?: ""

        // 调用初始化方法，传入 selectedCategoryUrl
        if (savedInstanceState == null) {
            // Skipped when the fragment is recreated with saved state, so the view model's
            // existing data is reused instead of requested again.
            viewModel.initRankingData(selectedCategoryUrl)
        }

        // 初始化 rvRankList (分类区域)
        binding.rvRankList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRankList.adapter = categoryAdapter

        // 初始化 recyclerView (内容区域)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = bookAdapter

        bookAdapter.addFooterView()
        bookAdapter.loadMoreView.hasMore()
        loadMoreView = bookAdapter.loadMoreView
        loadMoreView.startLoad()
        loadMoreView.setOnClickListener {
            loadMoreView.hasMore()
        }

        // 滑到底部时加载更多
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // False for direction 1 means the list cannot scroll further down; this fires on
                // every scroll event, so the checks in loadMore are what stop repeated requests.
                if (!recyclerView.canScrollVertically(1)) {
                    // 滑到底部了，执行加载更多逻辑
                    loadMore()
                }
            }
        })

        // 设置右侧图标点击事件
        binding.commonTitleBar.rightIcon.setOnClickListener {
            val intent = Intent(requireContext(), RankingSearchActivity::class.java)
            startActivity(intent)
        }

        // 监听 errorMessage
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            // 在加载更多视图中显示错误信息
            loadMoreView.error(errorMessage)

        }
        viewModel.searchBooks.observe(viewLifecycleOwner) { books ->
            loadMoreView.stopLoad()
            // Clearing items and footer before addDataSet drops the previous category's books, so
            // a new category never appears below old entries.
            if (needReload) { // 需要重新加载数据
                // 清空并重新加载数据
                bookAdapter.footer = null
                bookAdapter.items.clear()
                bookAdapter.footerItems.clear()
                bookAdapter.addDataSet(books)
                needReload = false
                binding.recyclerView.scrollToPosition(0) // 滚动到顶部
            } else {
                // 追加数据
                bookAdapter.addDataSet(books)
            }
        }

        viewModel.exploreKinds.observe(viewLifecycleOwner) { categories ->
            // 更新 Category 列表
            categoryAdapter.categories = categories
            categoryAdapter.notifyDataSetChanged()
        }
        viewModel.pageLiveData.observe(viewLifecycleOwner) { position ->
            // 滚动到对应的分类
            binding.rvRankList.post {
                binding.rvRankList.scrollToPosition(position)
            }
        }
    }

    private fun loadMore() {
        bookAdapter
        // Returns early when the footer reports no more data or a load is already running;
        // startLoad then keeps it loading until the next searchBooks emission calls stopLoad.
        if (!loadMoreView.hasMore) {
            return
        }
        if (loadMoreView.isLoading) {
            return
        }
        loadMoreView.startLoad()
        viewModel.let {
            it.exploreUrl?.let { url ->
                it.bookSource?.let { bookSource ->
                    it.exploreInternal(bookSource, url)
                }
            }

        }
    }

    override fun onBookClick(name: String, author: String, bookUrl: String) {
        // 点击书籍时打开详情页
        val intent = Intent(requireContext(), NewBookInfoActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("author", author)
        intent.putExtra("bookUrl", bookUrl)
        startActivity(intent)
    }

    override fun onCategoryClick(position: Int) {
        // 点击分类时的处理逻辑
        needReload = true
        loadMoreView.hasMore()
        // A null list or a kind without a url leaves exploreUrl null, so no request is made, yet
        // the index is still posted to pageLiveData.
        val kind = viewModel.exploreKinds.value?.get(position)
        viewModel.page = 1
        viewModel.exploreUrl = kind?.url
        viewModel.exploreUrl?.let { url ->
            viewModel.bookSource?.let { bookSource ->
                viewModel.exploreInternal(bookSource, url)
            }
        }
        viewModel.pageLiveData.postValue(position)

    }

}
