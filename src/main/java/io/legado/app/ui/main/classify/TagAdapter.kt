/*
 * Renders category tags as a two-level list, with one outer row per TagBlock and a nested
 * three-column grid holding that block's tags. Each outer holder gets its own inner
 * TagBlockAdapter once, in onCreateViewHolder, and binding only swaps that adapter's tags and
 * refreshes it. Tag clicks pass from the inner item through both adapters to the ClassifyFragment
 * given as listener. setBlocks and setTags only replace the list, so whoever calls them must also
 * notify the adapter.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.TagBlock
import io.legado.app.databinding.NovelCategoryTagBlockItemBinding
import io.legado.app.databinding.NovelCategoryTagGroupItemLayoutBinding

class TagAdapter(val context: Context, val listener: ClassifyFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mBlocks: List<TagBlock> = ArrayList()
    /**
     * Only the reference changes here, so the caller has to call notifyDataSetChanged afterwards
     * or the rows stay stale.
     */
    fun setBlocks(blocks: List<TagBlock>) {
        mBlocks = blocks
    }

    override fun getItemCount(): Int {
        return mBlocks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TagAdapter.TagBlockViewHolder)?.run {
            val block = mBlocks[position]
            binding.run {
                title.setText(block.title)
                (itemRecyclerView.adapter as TagBlockViewHolder.TagBlockAdapter).run {
                    // The inner adapter reused from onCreateViewHolder gets this block's tags and
                    // redraws the whole grid, and a block with a null list throws at !!.
                    setTags(block.list!!)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = NovelCategoryTagBlockItemBinding.inflate(
            LayoutInflater.from(context),
            parent
        )
        // Three columns means, for example, that seven tags lay out as rows of 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(context, 3)
        viewBinding.itemRecyclerView.run {
            layoutManager = gridLayoutManager
            // With nested scrolling off, the inner grid never scrolls by itself and the outer list
            // handles all scrolling.
            isNestedScrollingEnabled = false
            adapter = TagBlockViewHolder.TagBlockAdapter(context, listener)
        }
        return TagBlockViewHolder(viewBinding, listener)
    }

    /**
     * ClassifyFragment implements this, since the outer adapter passes it where a TagClickListener
     * is required.
     */
    interface TagClickListener {
        fun onTagClick(tag: Tag)
    }

    /**
     * The holder keeps the binding, and the inner adapter is reached through
     * binding.itemRecyclerView.adapter during binding.
     */
    class TagBlockViewHolder(
        val binding: NovelCategoryTagBlockItemBinding,
        listener: TagClickListener
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        class TagBlockAdapter(val context: Context, val listener: TagClickListener) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private var mTags: List<Tag> = ArrayList()
            fun setTags(tags: List<Tag>) {
                mTags = tags
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val binding = NovelCategoryTagGroupItemLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent
                )
                return TagItemViewHolder(binding, listener)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as? TagItemViewHolder)?.run {
                    val tag = mTags[position]
                    binding.run {
                        tagView.setText(tag.title)
                        // The click handler is set again on every bind and captures this
                        // position's tag, so a recycled cell reports the tag it currently shows.
                        rootLayout.setOnClickListener { view ->
                            listener.onTagClick(tag)
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return mTags.size
            }
        }

        class TagItemViewHolder(
            val binding: NovelCategoryTagGroupItemLayoutBinding,
            val listener: TagClickListener
        ) : RecyclerView.ViewHolder(binding.rootLayout) {
            companion object {
                private const val TYPE_ITEM = 0
            }
        }
    }
}
