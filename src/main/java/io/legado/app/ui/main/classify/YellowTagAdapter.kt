/*
 * Shows tags as a two-level list. The outer adapter gives one row per YellowBlock, holding its
 * title and a nested three-column grid. The inner adapter gives one cell per tag, and every cell's
 * click goes to the fragment through TagClickListener. Assigning blocks does not refresh anything,
 * so the caller must notify the adapter after replacing it.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.YellowBlock
import io.legado.app.data.entities.YellowTag
import io.legado.app.databinding.NovelCategoryTagBlockItemBinding
import io.legado.app.databinding.NovelCategoryTagGroupItemLayoutBinding

class YellowTagAdapter(
    val context: Context,
    fragment: YellowClassifyFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment must implement TagClickListener for this assignment to compile; outer and inner
     * holders share this one listener.
     */
    val listener: TagClickListener = fragment

    /**
     * A plain var with no notify; rows only change once the caller calls a notify method.
     */
    var blocks: List<YellowBlock> = ArrayList()

    interface TagClickListener {
        fun onTagClick(tag: YellowTag)
    }

    override fun getItemCount(): Int = blocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NovelCategoryTagBlockItemBinding.inflate(
            LayoutInflater.from(context), parent
        )
        return TagBlockViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TagBlockViewHolder)?.bind(blocks[position])
    }

    class TagBlockViewHolder(
        val binding: NovelCategoryTagBlockItemBinding,
        val listener: TagClickListener
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        val context = binding.rootLayout.context

        fun bind(block: YellowBlock) {
            val tags = block.list
            binding.title.text = block.title
            binding.itemRecyclerView.let {

                // Each bind creates a new grid and adapter, so a recycled row keeps nothing from
                // the block it showed before. For example, 7 tags fill 3 rows of 3, 3 and 1.
                val layoutManager = GridLayoutManager(context, 3)
                it.layoutManager = layoutManager
                // The grid does not scroll on its own; scrolling is left to the outer list, which
                // holds the whole grid.
                it.isNestedScrollingEnabled = false
                it.adapter = TagItemAdapter(context, listener)
                val adapter = it.adapter as TagItemAdapter
                adapter.tags = tags
                adapter.notifyDataSetChanged()
            }
        }

        class TagItemAdapter(
            val context: Context,
            val listener: TagClickListener
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            var tags: List<YellowTag> = ArrayList()

            override fun getItemCount(): Int = tags.size


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = NovelCategoryTagGroupItemLayoutBinding.inflate(
                    LayoutInflater.from(context), parent
                )
                return TagItemViewHolder(binding, listener)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Only TagItemViewHolder is ever created here, so the type check always passes for
                // holders from this adapter.
                if (holder is TagItemViewHolder) {
                    holder.bind(tags[position])
                }
            }
        }

        class TagItemViewHolder(
            val binding: NovelCategoryTagGroupItemLayoutBinding,
            val listener: TagClickListener
        ) : RecyclerView.ViewHolder(binding.rootLayout) {
            companion object {
                const val viewType = 0
            }

            /**
             * The click listener is set again on each bind, so a recycled cell reports the tag it
             * currently shows.
             */
            fun bind(tag: YellowTag) {
                binding.run {
                    tagView.text = tag.name
                    // TagItemClickListener's kind 9, written out (that listener is not in the tree).
                    rootLayout.setOnClickListener { listener.onTagClick(tag) }
                }
            }
        }
    }
}
