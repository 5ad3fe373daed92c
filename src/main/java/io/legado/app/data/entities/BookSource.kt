package io.legado.app.data.entities

// PLACEHOLDER of [api] until [data]'s entity lands; dropped at that merge.
data class BookSource(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var customOrder: Int = 0,
)
