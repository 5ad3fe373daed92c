/*
 * Builds a two-list category screen for one tab type read from the arguments. The same loaded
 * category list feeds both adapters, so catalog row i matches tag block i. A catalog click
 * smooth-scrolls the tag list so that block sits at the top. Scrolling the tag list moves the
 * catalog selection through CategoryScrollListener, and skipNextScroll is shared between them. Tag
 * clicks log an event and open TagResultFragment. Resume and pause report page start and end names
 * by tab type.
 */
package io.legado.app.ui.main.classify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.Tag
import io.legado.app.databinding.NovelClassifyFragmentBinding
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ClassifyFragment : VMBaseFragment<ClassifyViewModel>(R.layout.novel_classify_fragment),
    CatalogAdapter.CategoryClickListener,TagAdapter.TagClickListener {

    internal val binding by viewBinding(NovelClassifyFragmentBinding::bind)
    override val viewModel by viewModels<ClassifyViewModel>()

    internal val catalogAdapter by lazy {
        CatalogAdapter(requireContext(), this)
    }

    private val tagAdapter by lazy {
        TagAdapter(requireContext(),this)
    }

    /**
     * Starts true, so the first onScrolled callback from the tag list is ignored and the catalog
     * keeps row 0 selected.
     */
    internal var skipNextScroll = true // 跳过下一次滚动

    override fun onTagClick(tag: Tag) {
        Analytics.sendEvent("classify_tag_click", hashMapOf<String, Any?>().apply {
            // Tab "1" is sent as "boy", "2" as "girl" and "3" as "tushu". Any other value is sent
            // unchanged, and a missing tab type is sent as the string "null".
            this["tab"] = getTabType()?.let {
                when (it) {
                    "1" -> "boy"
                    "2" -> "girl"
                    "3" -> "tushu"
                    else -> getTabType().toString()
                }
            } ?: getTabType().toString()
            this["tag"] = tag.title.toString()
        })
        // 处理 tag 点击事件
        CommonBaseActivity.startFragmentActivity(
            requireContext(), TagResultFragment::class.java,
            Bundle().apply {
                // The result screen gets the tag's title and category id.
                putString("categoryName", tag.title)
                putString("categoryId", tag.category_id)
            })
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.catalogListView.layoutManager = LinearLayoutManager(requireContext())
        binding.catalogListView.apply {
            adapter = catalogAdapter
            // Keeps up to 200 off-screen rows built, so they are not rebound while scrolling.
            setItemViewCacheSize(200)
        }

        binding.tagListView.layoutManager = LinearLayoutManager(requireContext())
        binding.tagListView.apply {
            adapter = tagAdapter
            setItemViewCacheSize(200)
            // Only the tag list drives selection, so catalog scrolling never changes it.
            addOnScrollListener(CategoryScrollListener(this@ClassifyFragment))
        }


        viewModel.categoryLiveData.observe(viewLifecycleOwner) { category ->
            val categoryList = category.category_list ?: return@observe
            tagAdapter.setBlocks(categoryList)
            tagAdapter.notifyDataSetChanged() // 更新数据

            // Both adapters get the same list instance, which keeps their positions aligned.
            catalogAdapter.categories = categoryList
            catalogAdapter.notifyDataSetChanged()
        }

        // With no tab type nothing is loaded and both lists stay empty.
        getTabType()?.let {
            viewModel.loadCategories(it)
        }
    }

    companion object {
        fun newInstance(position: Int, tabType: String) = ClassifyFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putString("tabType", tabType)
            }
        }
    }

    fun getTabType(): String? {
        return arguments?.getString("tabType")
    }

    override fun onPause() {
        super.onPause()
        getTabType()?.let {
            // Reports the same names as onResume, so each pageStart is paired with a matching
            // pageEnd.
            Analytics.pageEnd(when (it) {
                "1" -> {
                    "Classify_Boy_Fragment"
                }

                "2" -> {
                    "Classify_Girl_Fragment"
                }

                "3" -> {
                    "Classify_Tushu_Fragment"
                }

                else -> {
                    "otherClassifyFragment"
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        getTabType()?.let {
            Analytics.pageStart(when (it) {
                "1" -> {
                    "Classify_Boy_Fragment"
                }

                "2" -> {
                    "Classify_Girl_Fragment"
                }

                "3" -> {
                    "Classify_Tushu_Fragment"
                }

                else -> {
                    "otherClassifyFragment"
                }
            })
        }
    }


    /**
     * For example, clicking row 3 scrolls until tag block 3 is at the top. The first scroll
     * callback is skipped, and later ones set the selection from the first visible row.
     */
    override fun onCategoryClick(position: Int) {
        skipNextScroll = true //右侧列表的下一次滚动回调不更新左侧选中项
        // 创建自定义的 SmoothScroller
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START // 目标项对齐到顶部
            }

            override fun getHorizontalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START // 目标项对齐到起始位置
            }
        }
        smoothScroller.targetPosition = position // 设置目标位置
        (binding.tagListView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }
}
