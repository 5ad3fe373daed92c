/*
 * Rebuilds its whole view tree from state on each choice. That state is the chosen sort plus the
 * isChosed flags stored on the metadata objects themselves. A tap first writes the flags through
 * the row's choose callback. It then re-renders, so dependent rows appear or vanish. Finally it
 * walks the chosen values to notify the listeners. Until setMetadata runs, only the sort row
 * exists.
 */
package io.legado.app.ui.main.classify.tingshu.meta

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import io.legado.app.R
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.ui.widget.DensityUtils

/**
 * The filter bar of a Ximalaya category: a sort row, then one row per metadata ("全部" and its
 * values); the rows under a chosen value follow it. A choice tells every listener the sort and
 * the chosen "metadataId:valueId" pairs.
 */
class ChooseMetadataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface MetadataChangeListener {
        fun onSelectionChanged(sortType: String?, metadataParams: String?, formatSelectedParams: String?)
    }

    /**
     * Listeners can be added freely, and each one is called on every change.
     */
    val listeners = ArrayList<MetadataChangeListener>()
    private var metadatas: List<CategoryMetadata>? = null
    /**
     * setMetadata does not reset this, so a new metadata list keeps the chosen sort.
     */
    private var sortType = SORTS[0].first

    init {
        orientation = VERTICAL
    }

    fun setMetadata(list: List<CategoryMetadata>?) {
        metadatas = list
        render()
    }

    private fun render() {
        removeAllViews()
        addRow(SORTS.map { it.second to (it.first == sortType) }) { index ->
            sortType = SORTS[index].first
        }
        addRows(metadatas)
    }

    private fun addRows(list: List<CategoryMetadata>?) {
        list?.forEach { metadata ->
            val values = metadata.metadataValues.orEmpty()
            // Index 0 is "全部", and value i sits at index i + 1.
            addRow(listOf("全部" to metadata.isChosed) + values.map { it.displayName to it.isChosed }) { index ->
                metadata.isChosed = index == 0
                // Tapping index 2 sets metadata.isChosed to false and leaves only values[1]
                // chosen. Tapping index 0 clears every value.
                values.forEachIndexed { i, value -> value.isChosed = i == index - 1 }
            }
            // Only the first chosen value's sub-metadata is rendered, recursively, as rows under
            // this one.
            values.firstOrNull { it.isChosed }?.let { addRows(it.metadatas) }
        }
    }

    private fun addRow(items: List<Pair<String, Boolean>>, choose: (Int) -> Unit) {
        val row = LinearLayout(context)
        val padding = DensityUtils.dpToPx(context, 10f)
        items.forEachIndexed { index, (title, chosen) ->
            row.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                isSelected = chosen
                setTextColor(context.getColorStateList(R.color.classify_filter_text))
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener {
                    // A tap on the item already chosen does nothing: no re-render and no event.
                    if (chosen) return@setOnClickListener
                    choose(index)
                    // render removes and rebuilds every row, including this one, so choices show
                    // as new views.
                    render()
                    notifySelection()
                }
            })
        }
        // Each row scrolls horizontally on its own.
        addView(HorizontalScrollViewInSlideView(context).apply { addView(row) })
    }

    /** The chosen values of the shown rows, as "metadataId:valueId" pairs and as their names. */
    private fun notifySelection() {
        val chosen = ArrayList<Pair<String, String>>()
        // The walk is depth-first, so a value's own pair comes before the pairs of its
        // sub-metadata.
        fun collect(list: List<CategoryMetadata>?) {
            list?.forEach { metadata ->
                metadata.metadataValues.orEmpty().filter { it.isChosed }.forEach {
                    chosen.add("${metadata.id}:${it.id}" to it.displayName)
                    collect(it.metadatas)
                }
            }
        }
        collect(metadatas)
        // For example, metadata 5 with value 12 and sub-metadata 7 with value 3 give "5:12,7:3".
        // The names start with the sort title, as in "最热,…".
        val params = chosen.joinToString(",") { it.first }
        val names = (listOf(SORTS.first { it.first == sortType }.second) + chosen.map { it.second }).joinToString(",")
        listeners.forEach { it.onSelectionChanged(sortType, params, names) }
    }

    companion object {
        /** Sort types of the album list, with their titles. */
        val SORTS = listOf("hot" to "最热", "new" to "最新")
    }
}
