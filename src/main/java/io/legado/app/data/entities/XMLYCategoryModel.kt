/*
 * Describes one category and its optional nested tag blocks, where subList defaults to null.
 */
package io.legado.app.data.entities

data class XMLYCategoryModel(
    val categoryId: Int, val id: Int, val title: String, val subList : List<XMLYTagBlock>? = null)
