package io.legado.app.data.entities

// PLACEHOLDER of [api] until [data]'s entity lands; dropped at that merge.
data class BookSource(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceType: Int = 0,
    var customOrder: Int = 0,
    var searchUrl: String? = null,
    var ruleExplore: String? = null,
    var ruleSearch: String? = null,
    var ruleBookInfo: String? = null,
    var ruleToc: String? = null,
    var ruleContent: String? = null,
)
