/*
 * Binds SearchBook results into book rows and defers shelf checks and taps to the Callback. A full
 * bind fills every text field and the cover. A bind with payloads refreshes only the on-shelf tag.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig

/** Search results; a book on the shelf is marked. A payload (the shelf changed) only updates the mark. */
class QMSearchAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<SearchBook, NovelItemBookBinding>(context) {

    /**
     * These settings are made once per inflated view, not on every bind. The first tag always
     * reads "in bookshelf", and the more button stays hidden.
     */
    override fun onCreateViewBinding(parent: ViewGroup) =
        NovelItemBookBinding.inflate(inflater, parent, false).apply {
            tvTag1.setText(R.string.search_in_bookshelf)
            moreButton.isVisible = false
        }

    override fun convert(holder: ItemViewHolder, binding: NovelItemBookBinding, item: SearchBook, payloads: MutableList<Any>) {
        // This runs before the payload check, so even a partial rebind re-asks containsBookKey
        // with the name and author and shows or hides the tag.
        binding.tvTag1.isVisible = callBack.containsBookKey(item.name, item.author)
        // With any payload present, the remaining fields keep their earlier values.
        if (payloads.isNotEmpty()) return
        binding.bookName.text = item.name
        binding.bookDesc.text = item.intro
        binding.tvTag2.text = item.author
        binding.bookInfo.text = item.originName
        binding.bookRating.text = item.scoreStr
        // The cover load gets name, author and origin beside the URL. It also gets the
        // loadCoverOnlyWifi setting.
        binding.bookCover.load(item.coverUrl, item.name, item.author, item.origin, AppConfig.loadCoverOnlyWifi)
    }

    override fun initItemClick(holder: ItemViewHolder, binding: NovelItemBookBinding) {
        binding.root.setOnClickListener {
            // Opening a book needs name, author and bookUrl, all read from the item at the clicked
            // row's current position.
            getItem(holder.layoutPosition)?.let { callBack.onBookClick(it.name, it.author, it.bookUrl) }
        }
    }

    interface Callback {
        fun onBookClick(name: String, author: String, bookUrl: String)
        fun containsBookKey(name: String, author: String): Boolean
    }
}
