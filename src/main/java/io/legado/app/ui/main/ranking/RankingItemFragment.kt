/*
 * Shows one ranking tab as two vertical lists: one of ranking types and one of the books in the
 * selected type. onFragmentCreated reads the arguments into the lateinit category fields, attaches
 * both adapters, observes the view model's two LiveData feeds and then loads the default type.
 * Clicking a ranking type stores its position and reloads. Book clicks and load-more read that
 * stored position to label their analytics events, then open the book detail activity or the more
 * page. onResume and onPause send matching page start and end events named from tabType.
 */
package io.legado.app.ui.main.ranking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.RankingItem
import io.legado.app.databinding.RankingItemFragmentBinding
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding

class RankingItemFragment: VMBaseFragment<RankingItemViewModel>(R.layout.ranking_item_fragment),RankingItemBookAdapter.OnBookActionListener, RankingItemAdapter.OnItemClickListener {
    val binding by viewBinding(RankingItemFragmentBinding::bind)
    override val viewModel by viewModels<RankingItemViewModel>()
    /**
     * These are set in onFragmentCreated; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabType: String
    lateinit var categoryId: String
    lateinit var categoryType: String
    lateinit var categoryName: String
    lateinit var parentCategoryName: String

    private val rankingAdapter by lazy { RankingItemAdapter(requireContext(),  this) }
    /**
     * Used for the first load only, before the user has picked a ranking type.
     */
    val defaultListType = "hot_list"
    private val bookAdapter by lazy { RankingItemBookAdapter(requireContext(),this) }

    /**
     * Returns null when there is no arguments bundle. If the bundle has no "position" key, getInt
     * gives 0, so the page name ends in _1_.
     */
    fun getPosition():Int?{
        return arguments?.getInt("position")
    }

    override fun onItemClick(position:Int,item: RankingItem) {
        // Stored before reloading so that later onLoadMore and onBookClick events report this
        // type's title.
        rankingAdapter.selectedPosition = position
        viewModel.loadRanking(item.type, categoryId, tabType,categoryType)
    }

    override fun onLoadMore() {
        // Takes the list name from the ranking type at selectedPosition, which is the one last
        // picked in onItemClick.
        val rankingListType = rankingAdapter.items[rankingAdapter.selectedPosition].title.toString()
        Analytics.sendEvent(
            "ranking_item_more",
            hashMapOf<String, Any?>(
                "tab" to parentCategoryName,
                "subTab" to categoryName,
                "list" to rankingListType,
            )
        )
        //跳转到查看更多
        // The "more" page gets an empty category name and only the category id.
        CommonBaseActivity.startFragmentActivity(requireContext(), TagResultFragment::class.java,
            bundleOf("categoryName" to "", "categoryId" to categoryId))
    }


    // 处理书籍点击事件
    override fun onBookClick(bookUrl: String, name: String, author: String) {
        val rankingListType = rankingAdapter.items[rankingAdapter.selectedPosition].title.toString()
        Analytics.sendEvent(
            "ranking_item",
            hashMapOf<String, Any?>(
                "tab" to parentCategoryName,
                "subTab" to categoryName,
                "list" to rankingListType,
                "bookName" to name,
            )
        )
        // The detail activity gets the name, author and url as string extras.
        val intent = Intent(requireContext(), NewBookInfoActivity::class.java).apply {
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        }
        startActivity(intent)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Each value falls back to an empty string whether the bundle, the key or the value is
        // missing, so every lateinit field is set from here on.
        tabType = arguments?.getString("tabType", "") ?: ""
        categoryId = arguments?.getString("categoryId", "") ?: ""
        categoryType = arguments?.getString("categoryType", "") ?: ""
        categoryName = arguments?.getString("categoryName", "") ?: ""
        parentCategoryName = arguments?.getString("parentCategoryName", "") ?: ""
        println(
            "$$$$$$$$$$$$$ RankingItemFragment:${hashCode()} onFragmentCreated " +
                    "$categoryName parent:$parentCategoryName"
        )
        // A blank id leaves the adapter's searchKey as it was.
        if (categoryId.isNotBlank()) {
            bookAdapter.searchKey= categoryId
        }
        binding.rvRankList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRankList.adapter = rankingAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = bookAdapter

        // Each new book list replaces the adapter contents and scrolls back to the top, so
        // switching type starts at the first book.
        viewModel.bookResults.observe(viewLifecycleOwner) { books ->
            bookAdapter.setBooks(books)
            binding.recyclerView.scrollToPosition(0)
        }
        viewModel.rankingItems.observe(viewLifecycleOwner) { rankingItems ->
            rankingAdapter.updateItems(rankingItems)
        }

        // The observers are registered before this call so the first results reach both adapters.
        viewModel.loadRanking(defaultListType, categoryId, tabType,categoryType)
    }

    override fun onPause() {
        super.onPause()
        // Uses the same names as onResume so each pageStart has a matching pageEnd.
        when (tabType) {
            "1" -> Analytics.pageEnd("Ranking_Boy_${getPosition()?.plus(1)}_Fragment")
            "2" -> Analytics.pageEnd("Ranking_Girl_${getPosition()?.plus(1)}_Fragment")
            "3" -> Analytics.pageEnd("Ranking_Tushu_${getPosition()?.plus(1)}_Fragment")
            else -> Analytics.pageEnd("otherRankingItemFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        // tabType "1", "2" or "3" picks a page name with the 1-based position; for example,
        // position 0 on tab "2" gives Ranking_Girl_1_Fragment. A null position appears as "null"
        // in the name. Any other tabType uses one shared name.
        when (tabType) {
            "1" -> Analytics.pageStart("Ranking_Boy_${getPosition()?.plus(1) }_Fragment")
            "2" -> Analytics.pageStart("Ranking_Girl_${getPosition()?.plus(1) }_Fragment")
            "3" -> Analytics.pageStart("Ranking_Tushu_${getPosition()?.plus(1) }_Fragment")
            else -> Analytics.pageStart("otherRankingItemFragment")
        }
    }
}
