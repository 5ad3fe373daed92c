package io.legado.app.data.entities

// PLACEHOLDER of [api] until [data]'s entity lands; dropped at that merge.
class SearchBook(
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var tocUrl: String = "",
    var variable: String? = null,
    var originOrder: Int = 0,
    var score: String? = "",
    var isOver: String? = null,
    var updateTime: String? = null,
    var category: String? = null
) {
    private val vars = HashMap<String, String>()
    fun getVariable(key: String) = vars[key].orEmpty()
    fun putVariable(key: String, value: String?) { if (value == null) vars.remove(key) else vars[key] = value }
}
