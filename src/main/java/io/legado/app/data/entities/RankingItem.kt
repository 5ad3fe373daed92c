/*
 * One ranking entry where only type is required; type and show_type are mutable.
 */
package io.legado.app.data.entities

data class RankingItem(
    val title: String? = null,
    var type: String,
    var show_type: String? = null,
    val cache_ver: String? = null
)
