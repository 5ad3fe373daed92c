package io.legado.app.data.entities

/** A titled group of category tags (api-bc category index). */
data class TagBlock(val title: String = "", val list: List<Tag>? = null)
