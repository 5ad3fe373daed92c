package io.legado.app.data.entities

/** A second-level ranking tab: one category of a channel. */
data class CategoryItem(val title: String? = null, val category_id: String = "", val category_type: String = "")
