package io.legado.app.ui.book.import_.remote

import io.legado.app.data.entities.Filter
import io.legado.app.data.entities.FilterItem
import io.legado.app.ui.book.tag.TagResultAdapter
import io.legado.app.ui.book.tag.TagResultAdapter.FilterViewHolder.FilterAdapter.TagFilterViewHolder

/** A tag-style filter chip of the tag result header (kind 1: the category row). */
class TagFilterClickListener(item: FilterItem, kind: Int, holder: TagFilterViewHolder, filter: Filter) :
    TagResultAdapter.FilterClick(item, filter, holder.listener, holder)
