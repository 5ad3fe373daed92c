package io.legado.app.data.entities

/**
 * A book as the api-bc ranking and category lists give it; bookUrl and origin are set by the
 * caller (the signed detail URL and the api-bc book source).
 */
data class TagBook(
    val id: String = "",
    val title: String = "",
    val author: String = "",
    val intro: String? = null,
    val image_link: String? = null,
    val score: String? = null,
    val words_num: String? = null,
    val is_over: String? = null,
    val category_name: String? = null,
    val sub_title: String? = null,
) {
    /**
     * bookUrl, origin and originName stay empty here. Until the caller sets bookUrl, all converted
     * books are equal by SearchBook.equals. category_name fills both kind and category.
     */
    fun toSearchBook() = SearchBook(
        name = title,
        author = author,
        coverUrl = image_link,
        intro = intro,
        score = score,
        wordCount = words_num,
        kind = category_name,
        isOver = is_over,
        category = category_name
    )
}
