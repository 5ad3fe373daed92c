/*
 * Builds the listen-category screen from two lists, a catalog of tag block titles and the tag
 * blocks themselves. Both lists get the same subList, so catalog row i matches block i.
 * onFragmentCreated wires both lists, observes the view model's category data and only then calls
 * execute. Tapping a catalog row smooth-scrolls the tag list to that block, and scrolling the tag
 * list moves the catalog highlight to the first visible block. Tapping a tag logs an analytics
 * event and opens a result screen in a separate fragment activity.
 */
package io.legado.app.ui.main.classify.tingshu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.XMLYTag
import io.legado.app.databinding.NovelClassifyFragmentBinding
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding

class TingClassifyFragment() : VMBaseFragment<TingClassifyViewModel>(R.layout.novel_classify_fragment),
    TingTagAdapter.TagClickListener,TingCatalogAdapter.OnCategoryClickListener  {

    override val viewModel by viewModels<TingClassifyViewModel>()
    val binding by viewBinding(NovelClassifyFragmentBinding::bind)


    private val catalogAdapter by lazy { TingCatalogAdapter(requireContext(), this) }
    private val tagAdapter by lazy { TingTagAdapter(requireContext(),this) }

    // Set before a scroll started from the catalog, so the next scroll event keeps the selection
    private var ignoreScroll = true


    /**
     * Stores the position in the arguments bundle under "position", which survives fragment
     * recreation.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    override fun onTagClick(tag: XMLYTag) {
        Analytics.sendEvent("classify_tag_click", hashMapOf("tab" to "ting", "tag" to tag.title))
        // The id is sent as a string, and metadatas is the same "-1:3" value for every tag.
        CommonBaseActivity.startFragmentActivity(
            requireContext(), TingTagResultFragment::class.java, bundleOf(
                "categoryName" to tag.title,
                "categoryId" to tag.id.toString(),
                "metadatas" to "-1:3"
            )
        )
    }

    override fun onCategoryClick(position: Int) {
        // Marks the scroll as started from the catalog so the listener skips its next onScrolled
        // call.
        ignoreScroll = true
        val smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START puts the target block at the top of the tag list instead of stopping
            // as soon as it becomes visible.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        val linearLayoutManager = binding.tagListView.layoutManager
        // The scroll starts only when the tag list has a LinearLayoutManager, which
        // onFragmentCreated sets.
        if (linearLayoutManager is LinearLayoutManager) {
            linearLayoutManager.startSmoothScroll(smoothScroller)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.catalogListView.layoutManager = LinearLayoutManager(requireContext())
        binding.catalogListView.adapter = catalogAdapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.tagListView.layoutManager = linearLayoutManager
        binding.tagListView.adapter = tagAdapter

        // Highlight the catalog entry of the first visible tag block
        binding.tagListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only one event is skipped because the flag clears itself. Since it starts true,
                // the first scroll after creation is also skipped.
                if(ignoreScroll){
                    ignoreScroll = false;
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    ?: return
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                // If block 3 is first visible while row 0 is selected, selectedPosition becomes 3
                // and every catalog row rebinds to move the accent color. The check avoids
                // rebinding on each pixel of scroll within one block. An empty list yields -1,
                // which highlights no row.
                if (catalogAdapter.selectedPosition != firstPosition) {
                    catalogAdapter.selectedPosition = firstPosition
                    catalogAdapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            // A null value leaves both lists as they were.
            if (it == null) {
                return@observe
            }
            // A null subList leaves both adapters unchanged.
            it.subList?.let { l ->
                tagAdapter.blocks = l
                tagAdapter.notifyDataSetChanged()
            }
            it.subList?.let { l ->
                catalogAdapter.categories = l
                catalogAdapter.notifyDataSetChanged()
            }
        }
        // Called after the observer is registered, so the posted result reaches it.
        viewModel.execute()

    }

    override fun onPause() {
        super.onPause()
        // pageEnd here and pageStart in onResume use the same page name to bracket each visible
        // period.
        Analytics.pageEnd("Classify_Ting_Fragment")
    }

    override fun onResume() {
        super.onResume()
        Analytics.pageStart("Classify_Ting_Fragment")
    }
}
