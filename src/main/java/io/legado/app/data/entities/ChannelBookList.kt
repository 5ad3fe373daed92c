/*
 * Holds one page of ChannelBook entries plus the numbers describing paging.
 */
package io.legado.app.data.entities

data class ChannelBookList(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val list: List<ChannelBook>
)
