/*
 * Shows tag blocks as an outer list, where each row holds a title over a nested three-column grid.
 * TagsAdapter is an inner class, so its rows reach the outer context and listener. A tap on any
 * tag goes to the single TagClickListener.
 */
package io.legado.app.ui.main.classify.tingshu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.XMLYTag
import io.legado.app.data.entities.XMLYTagBlock
import io.legado.app.databinding.NovelCategoryTagBlockItemBinding
import io.legado.app.databinding.NovelCategoryTagGroupItemLayoutBinding

/** The Ximalaya category blocks, each a titled three-column grid of its categories. */
class TingTagAdapter(val context: Context, val listener: TagClickListener) :
    RecyclerView.Adapter<TingTagAdapter.BlockHolder>() {

    /**
     * Assigning this does not notify the adapter, so a change shows only after a notify call.
     */
    var blocks: List<XMLYTagBlock> = emptyList()

    fun interface TagClickListener {
        fun onTagClick(tag: XMLYTag)
    }

    override fun getItemCount() = blocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockHolder {
        val binding = NovelCategoryTagBlockItemBinding.inflate(LayoutInflater.from(context), parent)
        // The layout manager is set once per holder, while the grid's adapter is replaced on every
        // bind.
        binding.itemRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        binding.itemRecyclerView.isNestedScrollingEnabled = false
        return BlockHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockHolder, position: Int) {
        val block = blocks[position]
        holder.binding.title.text = block.title
        // A new TagsAdapter on each bind keeps a recycled holder from showing the previous block's
        // tags.
        holder.binding.itemRecyclerView.adapter = TagsAdapter(block.subList)
    }

    class BlockHolder(val binding: NovelCategoryTagBlockItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class TagsAdapter(private val tags: List<XMLYTag>) :
        RecyclerView.Adapter<TagsAdapter.TagHolder>() {

        override fun getItemCount() = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TagHolder(NovelCategoryTagGroupItemLayoutBinding.inflate(LayoutInflater.from(context), parent))

        override fun onBindViewHolder(holder: TagHolder, position: Int) {
            val tag = tags[position]
            holder.binding.tagView.text = tag.title
            // The listener is set again on each bind, so a recycled tag row reports its current
            // tag.
            holder.binding.rootLayout.setOnClickListener { listener.onTagClick(tag) }
        }

        inner class TagHolder(val binding: NovelCategoryTagGroupItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.rootLayout)
    }
}
