package io.legado.app.data.entities

/** A channel tab of the bookstore: bookChannel "0" 推荐, "1" 男生, "2" 女生, "3" 图书, "5" 听小说. */
data class BookStoreMode(
    val tabName: String = "",
    val bookChannel: String = ""
)
