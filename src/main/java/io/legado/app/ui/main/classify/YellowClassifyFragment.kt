/*
 * Hosts a two-column classify screen: a catalog of block titles and a tag list fed the same
 * blocks, so index i in one list lines up with index i in the other. Clicking a catalog entry
 * smooth-scrolls the tag list to that index. Scrolling the tag list moves the catalog highlight to
 * the tag list's first visible item. Data arrives through the view model's blocks LiveData, which
 * load starts filling. Tapping a tag logs an analytics event and opens a result screen for that
 * tag.
 */
package io.legado.app.ui.main.classify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.YellowTag
import io.legado.app.databinding.NovelClassifyFragmentBinding
import io.legado.app.ui.book.yellow.YellowResultFragment
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding

class YellowClassifyFragment() : VMBaseFragment<YellowClassifyViewModel>(R.layout.novel_classify_fragment),
    YellowCatalogAdapter.CategoryClickListener, YellowTagAdapter.TagClickListener {
    private val binding by viewBinding(NovelClassifyFragmentBinding::bind)

    override val viewModel: YellowClassifyViewModel by viewModels()
    /**
     * Lazy so that requireContext runs only once the fragment is attached. Both adapters call back
     * into this fragment through their listener interfaces.
     */
    private val catalogAdapterLazy = lazy { YellowCatalogAdapter(requireContext(), this) }
    private val tagAdapterLazy = lazy { YellowTagAdapter(requireContext(), this) }

    // Set before a programmatic scroll so the first scroll event does not move the catalog selection
    private var skipNextScroll = true

    /**
     * The position is stored in arguments, so it survives when the fragment is re-created through
     * the no-argument constructor.
     */
    constructor(position: Int) : this() {
        val args = Bundle()
        args.putInt("position", position)
        this.arguments = args
    }

    override fun onTagClick(tag: YellowTag) {
        val analyticsParams = hashMapOf(
            "tab" to "yellow",
            "tag" to tag.name
        )
        Analytics.sendEvent("classify_tag_click", HashMap<String, Any?>(analyticsParams))

        val bundle = Bundle()
        bundle.putString("tagName", tag.name)
        bundle.putString("tagId", tag.id)
        // The tag name and id travel in the bundle to the result fragment, which is opened in a
        // separate host activity.
        CommonBaseActivity.startFragmentActivity(
            requireContext(),
            YellowResultFragment::class.java,
            bundle
        )
    }

    override fun onCategoryClick(position: Int) {
        // Only the first scroll callback after the click is skipped. Later frames of the smooth
        // scroll still update the catalog selection from the first visible tag row.
        skipNextScroll = true

        // SNAP_TO_START brings the target row to the top of the tag list, so it becomes the first
        // visible item and matches the clicked catalog entry.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }

            override fun getHorizontalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position

        val layoutManager = binding.tagListView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            catalogListView.layoutManager = LinearLayoutManager(requireContext())
            catalogListView.adapter = catalogAdapterLazy.value
            catalogListView.setItemViewCacheSize(200)

            val layoutManager = LinearLayoutManager(requireContext())
            tagListView.layoutManager = layoutManager
            tagListView.adapter = tagAdapterLazy.value
            tagListView.setItemViewCacheSize(200)
            tagListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (skipNextScroll) {
                        skipNextScroll = false
                        return
                    }

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let {
                        // For example, if tag row 3 is topmost, catalog row 3 is highlighted, and
                        // the whole catalog is rebound so that every row is recoloured.
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                        catalogAdapterLazy.value.apply {
                            selectedPosition = firstVisibleItemPosition
                            notifyDataSetChanged()
                        }
                    }
                }
            })
        }

        viewModel.blocks.observe(viewLifecycleOwner) {
            // The same list is given to both adapters so that their indices stay aligned.
            val value = it!!

            tagAdapterLazy.value.apply {
                blocks = value
                notifyDataSetChanged()
            }
            catalogAdapterLazy.value.apply {
                blocks = value
                notifyDataSetChanged()
            }
        }

        // The observer is registered first, so the result that is posted later reaches it.
        viewModel.load()

    }

    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)

    }

}
