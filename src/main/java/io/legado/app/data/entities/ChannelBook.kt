/*
 * Immutable value holder for one channel book: text metadata, integer status and counts, category,
 * a BookTag list and an image URL.
 */
package io.legado.app.data.entities

data class ChannelBook(
    val id: Int,
    val bookName: String,
    val author: String,
    val lastUpdateTime: String,
    val status: Int,
    val releaseTime: String,
    val description: String,
    val wordCount: Int,
    val chapterCount: Int,
    val bookCategory: String,
    val bookChannel: Int,
    val bookTag: List<BookTag>,
    val imgUrl: String,
    val completed: Int
)
