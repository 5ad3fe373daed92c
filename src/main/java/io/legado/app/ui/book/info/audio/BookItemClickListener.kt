/*
 * One click listener serves several screens, and pluginId picks the behaviour. The types of
 * clickTarget and clickData are fixed for each pluginId, and onClick casts them blindly, so a
 * mismatched pair fails with a ClassCastException only when the item is clicked. The numbered
 * branches handle a tag click, the tip-visibility options dialog, adapter callbacks resolved
 * through the holder's position and a bookshelf callback. Every other id logs an analytics event
 * and opens the audio book info screen.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import dialogs.showOptions
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.read.config.TipConfigCallback
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.book.search.BookAdapter
import io.legado.app.ui.book.source.manage.BookSourceAdapter
import io.legado.app.ui.book.toc.rule.TxtTocRuleAdapter
import io.legado.app.ui.main.TagDefaults
import io.legado.app.ui.main.bookshelf.style1.books.BookshelfGridAdapter
import io.legado.app.ui.main.bookstore.BookstoreAdapter
import io.legado.app.ui.main.ting.delegate.BookDelegate
import io.legado.app.utils.Analytics

/**
 * pluginId is read on each click; clickTarget and clickData mean different things depending on
 * which branch runs.
 */
class BookItemClickListener(
    @JvmField val pluginId: Int,
    @JvmField val clickTarget: Any,
    @JvmField val clickData: Any
): View.OnClickListener {
    override fun onClick(view: View) {
        when (pluginId) {
            0 -> {
                // The tag click uses the holder's own context and its extra value, with the
                // clicked tag text as data.
                val viewHolder = clickTarget as AudioBookInfoActivity.TagAdapter.TagViewHolder
                val text = clickData as String
                TagDefaults.onTagClick(viewHolder.binding.root.context, viewHolder.extra, text)
            }
            1 -> {
                val tipConfigDialog = clickTarget as TipConfigDialog
                val dialogTipConfigBinding = clickData as DialogTipConfigBinding
                // linkedMapOf keeps insertion order, so the labels passed to showOptions appear in
                // key order 0, 1, 2, and the same map goes to TipConfigCallback along with the
                // binding.
                val values = linkedMapOf(
                    0 to tipConfigDialog.requireContext().getString(R.string.hide_when_status_bar_show),
                    1 to tipConfigDialog.requireContext().getString(R.string.show),
                    2 to tipConfigDialog.requireContext().getString(R.string.hide)
                )
                tipConfigDialog.context?.showOptions(
                    values.values.toList(),
                    TipConfigCallback(values, dialogTipConfigBinding)
                )
            }
            2 -> {
                val bookAdapter = clickTarget as BookAdapter
                val holder = clickData as ItemViewHolder

                // layoutPosition is read at click time, and getOrNull turns an out-of-range
                // position (for example -1 during a layout change) into no callback instead of a
                // crash.
                bookAdapter.items.getOrNull(holder.layoutPosition)?.let { item ->
                    bookAdapter.callback.onClickBook(item)
                }
            }
            3 -> {
                val bookSourceAdapter = clickTarget as BookSourceAdapter
                val holder = clickData as ItemViewHolder

                // Same position lookup as above, ending in the source adapter's onClickPart.
                bookSourceAdapter.items.getOrNull(holder.layoutPosition)?.let { item ->
                    bookSourceAdapter.callback.onClickPart(item)
                }
            }
            4 -> {
                val txtTocRuleAdapter = clickTarget as TxtTocRuleAdapter
                val holder = clickData as  ItemViewHolder

                // Same position lookup, ending in the rule adapter's onClickRule.
                txtTocRuleAdapter.items.getOrNull(holder.layoutPosition)?.let { item ->
                    txtTocRuleAdapter.callback.onClickRule(item)
                }
            }
            5 -> {
                val bookViewHolder = clickTarget as BookshelfGridAdapter.BookViewHolder
                val book = clickData as Book
                // The callback is nullable, so a holder without one ignores the click.
                bookViewHolder.callback?.onClickBook(book)
            }
            6 -> {
                // Store items take no action on click.
                val vh = clickTarget as BookstoreAdapter.BookViewHolder
                val searchBook= clickData as SearchBook
            }
            else -> {
                // In this default branch the roles swap: clickTarget is the SearchBook and
                // clickData is the view holder.
                val searchBook = clickTarget as SearchBook
                val delegateBookViewHolder = clickData as BookDelegate.BookViewHolder

                // The event records the book's "category" variable and its name.
                Analytics.sendEvent("store_ting_guess_item", hashMapOf("categoryName" to searchBook.getVariable("category"), "bookName" to searchBook.name))
                // Opens the info screen from the holder's item view context, identifying the book
                // by name, author and bookUrl.
                AudioBookInfoActivity.Starter.start(
                    delegateBookViewHolder.itemView.context,
                    searchBook.name,
                    searchBook.author,
                    searchBook.bookUrl,
                )
            }
        }
    }
}
