package io.legado.app.ui.book.group

import io.legado.app.data.entities.Filter
import io.legado.app.data.entities.FilterItem
import io.legado.app.ui.book.tag.TagResultAdapter
import io.legado.app.ui.book.tag.TagResultAdapter.FilterViewHolder.FilterAdapter.CommonFilterViewHolder

/** A plain filter chip of the tag result header (kind 2: the words, over and sort rows). */
class CommonFilterClickListener(item: FilterItem, kind: Int, holder: CommonFilterViewHolder, filter: Filter) :
    TagResultAdapter.FilterClick(item, filter, holder.listener, holder)
