/*
 * One filter option; is_checked is a mutable string, while id and title are fixed.
 */
package io.legado.app.data.entities

data class FilterItem(
    val id: String,
    val title: String,
    var is_checked: String,
)
