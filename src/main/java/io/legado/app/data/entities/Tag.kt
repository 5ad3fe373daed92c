package io.legado.app.data.entities

/** A category tag; a null category_id is the "更多分类" entry of the hot tags. */
data class Tag(val title: String = "", val category_id: String? = null)
