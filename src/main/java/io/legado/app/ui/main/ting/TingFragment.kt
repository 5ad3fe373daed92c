/*
 * Shows a two-column, pull-to-refresh grid of categories and books fed by TingViewModel.
 * onFragmentCreated attaches a delegation adapter with one delegate per row type and hands each
 * LiveData to a callback object built with this fragment. It then starts the first load. Event-bus
 * messages scroll and refresh the page, store a gender choice, or reset the tab index.
 */
package io.legado.app.ui.main.ting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookstoreTingBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.ting.delegate.BookDelegate
import io.legado.app.ui.main.ting.delegate.CategoryCellDelegate
import io.legado.app.ui.main.ting.delegate.CategoryGridDelegate
import io.legado.app.ui.widget.ClassicsHeader
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.NetworkUtils
import io.legado.app.utils.longToastOnUi
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.viewbindingdelegate.viewBinding
import ui.recommend.ChannelSettingAdapter
import ui.recommend.DividerAdapter
import ui.recommend.ListenModuleHeaderAdapter
import app.theme.getPrimaryColor

/**
 * 听书页：展示分类与书籍列表。
 */
class TingFragment() : VMBaseFragment<TingViewModel>(R.layout.fragment_bookstore_ting) {

    /**
     * Public, like adapter and the flags below, so the callback objects given this fragment can
     * reach them.
     */
    val binding by viewBinding(FragmentBookstoreTingBinding::bind)
    val adapter = LoadDelegationAdapter()

    private var position: Int = 0

    /**
     * Keeps the index in arguments because a recreated fragment comes back through the no-argument
     * constructor with only its arguments restored.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key, as with the no-argument constructor, gives 0.
        position = arguments?.getInt("position", 0) ?: 0
        binding.recyclerView.apply {
            setEdgeEffectColor(getPrimaryColor())
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@TingFragment.adapter
        }
        //注册新的适配器delegate
        val loadMoreDelegate = LoadMoreDelegate()
        // The same instance is registered as a row delegate and then named the load delegate.
        adapter.addDelegate(loadMoreDelegate)
        // 作为加载更多的 delegate
        adapter.setLoadDelegate(loadMoreDelegate)
        adapter.addDelegate(ChannelSettingAdapter())
        adapter.addDelegate(CategoryGridDelegate())
        adapter.addDelegate(CategoryCellDelegate())
        adapter.addDelegate(ListenModuleHeaderAdapter())
        adapter.addDelegate(DividerAdapter())
        adapter.addDelegate(BookDelegate())
        adapter.setOnLoadListener(TingLoadMoreListener(this))
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext(), null))
        // Manual pulls and the autoRefresh calls in the bus handlers both land in loadContent.
        binding.refreshLayout.setOnRefreshListener {
            loadContent()
        }
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            activity?.title = it
        }
        viewModel.recoMetadataLive.observe(viewLifecycleOwner) {
        }
        // Observing with viewLifecycleOwner ties these callbacks to the view, so they stop when it
        // is destroyed.
        viewModel.categoryResults.observe(viewLifecycleOwner, CategoryCellListCallback(this))
        viewModel.searchBooks.observe(viewLifecycleOwner, BooksDataCallback(this))
        viewModel.refreshLiveData.observe(viewLifecycleOwner, TingRefreshCallback(this))
        loadContent()
    }

    public override val viewModel by viewModels<TingViewModel>()

    var shouldReload = false

    var isLoadingMore = false

    var isLoading = true

    override fun observeLiveBus() {
        observeEvent<Int>("bookstore_repeat_click") {
            // Only the page whose index equals the payload reacts, jumping to the top before
            // refreshing.
            if (it == position) {
                binding.recyclerView.scrollToPosition(0)
                binding.refreshLayout.autoRefresh()
            }
        }
        observeEvent<String>("mine_gender") {
            // 获取性别参数
            val isTw = ChineseConverter.isTraditional
            val eventParams = HashMap<String, Any?>()
            // Labels are matched in traditional or simplified script according to isTw, e.g. 女生小說
            // with isTw true sets gender 2, while the analytics value is always the simplified
            // label; an unmatched payload leaves gender as it was but still refreshes and sends
            // the event with empty params.
            when (it) {
                if (isTw) "男生小說" else "男生小说" -> {
                    AppConfig.gender = 1
                    eventParams["gender"]="男生小说"
                }
                if (isTw) "女生小說" else "女生小说" -> {
                    AppConfig.gender = 2
                    eventParams["gender"]="女生小说"
                }
                if (isTw) "都喜歡" else "都喜欢" -> {
                    AppConfig.gender = 0
                    eventParams["gender"]="都喜欢"
                }
            }
            binding.refreshLayout.autoRefresh()
            Analytics.sendEvent("store_ting_select_setting", eventParams)
        }
        observeEvent<String>("bookstore_source_change") {
            // Back to the first page's index, so afterwards only repeat clicks with payload 0
            // reach this page.
            position = 0
        }

    }

    // 上报：页面可见时间
    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with fragmentEnd in onPause to bracket each visible interval.
        Analytics.fragmentStart(this)
    }
    private fun loadContent(){
        // When offline, show the error and finish the refresh so the header stops; isLoading is
        // left unchanged.
        if (!NetworkUtils.isAvailable(requireContext())) {
            requireContext().longToastOnUi(R.string.net_error)
            binding.refreshLayout.finishRefresh()
            return
        }
        isLoading = true
        viewModel.execute {
            viewModel.initData()
        }
    }
}
