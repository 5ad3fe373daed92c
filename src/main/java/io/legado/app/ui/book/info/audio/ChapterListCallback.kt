/*
 * Updates the audio book header when a chapter list arrives. The chapter count goes into the first
 * info item, and the current chapter title is shown or hidden. Which rule applies depends on
 * whether the global player holds this same book, matched by bookUrl.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import io.legado.app.data.entities.BookChapter
import io.legado.app.model.AudioPlayModel

class ChapterListCallback(private val activity: AudioBookInfoActivity) : (List<BookChapter>) -> Unit {

    override fun invoke(chapters: List<BookChapter>) {
        activity.binding.infoItemFirst.setNumText(chapters.size.toString())
        // While the activity has no book, only the count changes.
        activity.book?.let { book ->
            val isPlaying = AudioPlayModel.book?.bookUrl == book.bookUrl
            val isDefaultState = AudioPlayModel.status == 1
            val hasPlayedBook = book.durChapterIndex != 0 || book.durChapterPos != 0

            // For the book in the player, the title hides when status is 1 or when the saved
            // chapter index is outside the list.
            if (isPlaying) {
                val chapter = chapters.getOrNull(book.durChapterIndex)
                if (isDefaultState || chapter == null) {
                    activity.binding.divider.visibility = View.GONE
                    activity.binding.titleMarquee.visibility = View.GONE
                } else {
                    activity.binding.divider.visibility = View.VISIBLE
                    activity.binding.titleMarquee.visibility = View.VISIBLE
                    activity.binding.titleMarquee.text = chapter.title
                }
            } else {
                // Otherwise the title shows only when some progress is saved and the index is
                // inside the list; index 0 with position 0 hides it.
                val chapter = chapters.getOrNull(book.durChapterIndex)
                if (hasPlayedBook && chapter != null) {
                    activity.binding.divider.visibility = View.VISIBLE
                    activity.binding.titleMarquee.visibility = View.VISIBLE
                    activity.binding.titleMarquee.text = chapter.title
                } else {
                    activity.binding.divider.visibility = View.GONE
                    activity.binding.titleMarquee.visibility = View.GONE
                }
            }
        }
    }
}
