/*
 * Holds one album entry, with every field defaulted, and converts it into a SearchBook for search
 * listings.
 */
package io.legado.app.data.entities

data class TingTagBook(
    val albumId: Int = 0,
    val title: String = "",
    val intro: String = "",
    val score: String? = null,
    val coverLarge: String = "",
    val isFinished: String = "",
    val tracks: String = "",
    val playsCounts: String = "",
    val nickname: String = "",
    val tags: String? = null,
) {
    fun toSearchBook(): SearchBook {
        // The result has an empty bookUrl, and a null score becomes an empty string. The tags go
        // through as kind, and isFinished equal to "2" sets isOver to "1", any other value to "0".
        return SearchBook(
            bookUrl = "",
            name = title,
            author = nickname,
            coverUrl = coverLarge,
            intro = intro,
            score = score ?: "",
            kind = tags,
            isOver = if (isFinished == "2") "1" else "0"
        )
    }
}
