/*
 * Groups a list of FilterItem options under one filter_key, with is_hidden kept as a string.
 */
package io.legado.app.data.entities

data class Filter(
    val items: List<FilterItem>,
    val filter_key: String,
    val is_hidden: String
)
