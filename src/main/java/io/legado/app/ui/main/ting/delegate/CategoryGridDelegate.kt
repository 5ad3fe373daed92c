/*
 * Shows a four-column grid of sub-category tags taken from a RecoMetadata item. Each bind draws up
 * to eight distinct params at random, builds a new SubCategoryAdapter, attaches it to the nested
 * grid and hands it the drawn list. Tapping a tag calls startFacetSearchFragment with that tag's
 * param.
 */
package io.legado.app.ui.main.ting.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.databinding.MainChannelTagBinding
import io.legado.app.ui.main.bookstore.XmlyManager
import kotlin.random.Random

class CategoryGridDelegate : AdapterDelegate<XmlyManager.RecoMetadata, RecyclerView.ViewHolder>() {

    class SubCategoryAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The outer delegate's onBindViewHolder replaces this list wholesale and then calls
         * notifyDataSetChanged.
         */
        var items: List<XmlyManager.MetadataParam> = mutableListOf()

        class SubCategoryItemViewHolder(val binding: MainChannelTagBinding) :
            RecyclerView.ViewHolder(binding.root) {
            companion object {
                const val viewType = 0
            }
        }

        /**
         * Shows at most eight tags, so 12 items give 8 and 3 items give 3.
         */
        override fun getItemCount() = if (items.size <= 8) items.size else 8

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SubCategoryItemViewHolder -> {
                    val item = items[position]
                    holder.binding.mainTagTv.text = item.displayName
                    val root = holder.binding.root
                    root.setOnClickListener {
                        item.startFacetSearchFragment(root.context, item.param)
                    }
                }

            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) =
            SubCategoryItemViewHolder(
                MainChannelTagBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.read_recycler)!!
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: XmlyManager.RecoMetadata) {
        holder as ViewHolder
        val data = item as XmlyManager.RecoMetadata
        val context = holder.itemView.context
        // A null params list is treated as empty and yields an empty grid.
        val params = data.params.orEmpty().run {

            if (isNotEmpty()) {
                val result = mutableListOf<XmlyManager.MetadataParam>()
                // booleans marks the indices already taken, so the retry loop below never adds the
                // same entry twice.
                val booleans = BooleanArray(size) { false }

                // pick up to 8 distinct entries at random
                (0 until minOf(8, size)).forEach { i ->
                    var rand: Int

                    // Redraws until it hits an unmarked index, so later picks take more tries as
                    // the marked indices fill up.
                    do {
                        rand = Random.nextInt(size)
                    } while (booleans[rand])

                    result.add(get(rand))
                    booleans[rand] = true
                }
                result
            } else {
                emptyList()
            }
        }
        // A new layout manager and adapter are set on every bind, so the tags can change order or
        // selection each time the row is bound again.
        val mGridLayoutManager: GridLayoutManager = GridLayoutManager(context, 4)
        holder.recyclerView.setLayoutManager(mGridLayoutManager)
        // The inner grid does not take part in nested scrolling, which leaves scrolling to the
        // outer list.
        holder.recyclerView.isNestedScrollingEnabled = false
        SubCategoryAdapter(context)
            .also { subCategoryAdapter ->
                holder.recyclerView.adapter = subCategoryAdapter
                subCategoryAdapter.apply {
                    this.items = params
                    notifyDataSetChanged()
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reco_category_grid, parent, false)
        val holder = ViewHolder(view)


        return holder
    }

}
