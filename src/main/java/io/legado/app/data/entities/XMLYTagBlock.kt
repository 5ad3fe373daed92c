/*
 * Groups a required list of tags under optional category, id and title values.
 */
package io.legado.app.data.entities

data class XMLYTagBlock(
    val categoryId: Int? = null, val id: Int? = null, val title: String? = null, val subList : List<XMLYTag> )
