/*
 * Diffs book sources by name alone: every pair counts as the same item, so only a changed name
 * marks a row for rebinding.
 */
package io.legado.app.ui.main.explore

import androidx.recyclerview.widget.DiffUtil
import io.legado.app.data.entities.BookSource

class ExploreDiffItemCallBack : DiffUtil.ItemCallback<BookSource>() {
    override fun areContentsTheSame(oldItem: BookSource, newItem: BookSource): Boolean {
        return oldItem.bookSourceName == newItem.bookSourceName
    }

    override fun areItemsTheSame(oldItem: BookSource, newItem: BookSource): Boolean {
        return true
    }
}
