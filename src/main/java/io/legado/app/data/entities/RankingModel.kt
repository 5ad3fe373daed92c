/*
 * Ranking data with optional book lists, category lists and rank lists; only category_type is
 * required and has no default.
 */
package io.legado.app.data.entities

data class RankingModel(
    val rank_type: String? = null,
    var category_type: String,
    var cache_ver: String? = null,
    val category_id: String? = null,
    val books: List<TagBook>? = null,
    val month_books: List<TagBook>? = null,
    val category_list: List<CategoryItem>? = null,
    val rank_list: List<RankingItem>? = null
)
