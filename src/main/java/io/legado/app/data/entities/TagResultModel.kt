package io.legado.app.data.entities

/** One page of an api-bc category list: the header, its filter rows and the books. */
data class TagResultModel(
    val title: String = "",
    val annotation: String = "",
    val filters: List<Filter> = emptyList(),
    val books: List<TagBook> = emptyList()
)
