/*
 * Albums holds one page of AuthorOtherAlbum entries with paging counters.
 */
package io.legado.app.data.entities

data class Albums(
    val list: List<AuthorOtherAlbum>?,
    val maxPageId: Int?,
    val pageId: Int?,
    val pageSize: Int?,
    val totalCount: Int?
)
