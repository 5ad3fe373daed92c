/*
 * Binds a loaded Book onto the audio book info screen: cover, names, score, play count, category
 * and status line, tags and play button labels. The button labels depend on AudioPlayModel's
 * current book and status. The previous activity.book is compared before being replaced at the
 * end, so the cover and background colour reload only when the cover URL changes.
 */
package io.legado.app.ui.book.info.audio

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.model.AudioPlayModel
import io.legado.app.ui.book.info.BookCoverHelper
import io.legado.app.ui.widget.DensityUtils
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.putPrefInt
import splitties.init.appCtx
import io.legado.app.utils.PlayCountParser
import io.legado.app.utils.gone
import io.legado.app.ui.book.yellow.YellowTagManager
import java.text.DecimalFormat

class BookInfoBinder(
    private val activity: AudioBookInfoActivity
) : (Book) -> Unit {
    override fun invoke(it: Book) {
        val v = activity.binding
        // Must run before activity.book is reassigned at the end of invoke, or the comparison
        // would always see the new cover.
        val isReload = activity.book?.coverUrl != it.coverUrl
        
        if (isReload) {
            v.ivCover.setImageURI(it.coverUrl)
            BookCoverHelper.loadCover(it.displayCover, BackgroundColorListener(activity))
        }
        v.tvName.text = ChineseConverter.convert(it.name)
        v.tvAuthor.text = ChineseConverter.convert(it.realAuthor)
        // Without a score, shows 9 followed by the last character of the name's hash; a hash of
        // -1234 gives "9.4".
        val score = if (!it.score.isNullOrBlank()) {
            it.score!!
        } else {
            "9.${it.name.hashCode().toString().last()}"
        }
        v.infoItemThird.setNumText(score)
        // Shows the three characters after the first one of the name's hash string, for example
        // "123" for -123456.
        v.infoItemFourth.setNumText(it.name.hashCode().toString().substring(1, 4))
        val variable = it.getVariable("playCount")
        // 播放量拆成数值和单位
        val playCount: Pair<String, String>? = if (!variable.isNullOrBlank()) {
            // Numeric counts above 10000 become tens of thousands with one decimal and the unit 万
            // (123456 → "12.3"). Counts from 1 to 10000 stay as they are, and zero or less gives
            // null. Text already ending in 万 or 亿 is split into number and unit. Anything else
            // gives null, which hides the layout.
            if (PlayCountParser.isNumeric(variable)) {
                val parseLong = variable.toLong()
                if (parseLong > 0L) {
                    var count = Pair(parseLong.toString(), "")
                    if (parseLong > 10000L) {
                        count = Pair(DecimalFormat("#.#").format(parseLong * 1.0f / 10000.0), "万")
                    }
                    count
                } else {
                    null
                }
            } else if (variable.endsWith("万")) {
                Pair(variable.substring(0, variable.lastIndexOf("万")), "万")
            } else if (variable.endsWith("亿")) {
                Pair(variable.substring(0, variable.lastIndexOf("亿")), "亿")
            } else {
                null
            }
        } else {
            null
        }
        v.layoutPlayCount.gone(playCount == null)
        if (playCount != null) {
            val (playCountNumText, unit) = playCount
            v.layoutPlayCount.setNumText(
                try {
                    // Drops the fraction, so "12.3" shows as 12; text that does not parse as a
                    // float is shown unchanged.
                    playCountNumText.toFloat().toInt().toString()
                } catch (e: Exception) {
                    playCountNumText
                }
            )
            v.layoutPlayCount.setUnitText(unit)
        }
        val isYellowBook = it.getVariable(YellowTagManager.bookTypeKey) == YellowTagManager.yellowTypeValue
        // The more button is shown only for books flagged with the yellow type value. Each such
        // bind increments YellowTagManager.sequence and passes it with "yellow_read_count" to
        // putPrefInt.
        if (!isYellowBook) {
            v.bookDetailTitle.moreButton.gone(true)
        } else {
            YellowTagManager.sequence++
            appCtx.putPrefInt(YellowTagManager.sequence, "yellow_read_count")
            v.bookDetailTitle.moreButton.gone(false)
        }
        v.includeIntroduction.introductionText.text = it.displayIntro
        activity.binding.bookDetailTitle.titleText.text = it.name
        // Joins category and status with ・, leaving out the separator when only one is present.
        // isOver "1" and "0" map to 完结 and 连载; other values are shown verbatim.
        activity.binding.textSecond.text = buildString {
            if (!it.category.isNullOrBlank()) {
                append(it.category)
            }
            if (!it.isOver.isNullOrBlank()) {
                val overText = when (it.isOver) {
                    "1" -> "完结"
                    "0" -> "连载"
                    else -> it.isOver!!
                }
                append(if (isBlank()) overText else "・$overText")
            }
        }
        val kindTag = it.kindList
        
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        v.rvTags.layoutManager = layoutManager
        v.rvTags.isNestedScrollingEnabled = false
        
        // A new adapter is set on every bind. The spacing decoration is added only while none
        // exists, so repeated binds do not stack gaps; adding 0.5 rounds the dp sizes to the
        // nearest pixel.
        v.rvTags.adapter = AudioBookInfoActivity.TagAdapter(kindTag, activity.viewModel.bookSource?.bookSourceUrl)
        if (v.rvTags.itemDecorationCount == 0) {
            v.rvTags.addItemDecoration(
                AudioBookInfoActivity.TagItemDecoration(
                    (DensityUtils.dpToPx(activity, 4f) + 0.5f).toInt(),
                    (DensityUtils.dpToPx(activity, 8f) + 0.5f).toInt()
                )
            )
        }
        activity.updateShelfButtons()

        // For the book currently playing, status 1 gives 暂停播放 and any other status gives 续播. Any
        // other book gives 续播 if its chapter index or position is nonzero, otherwise 开始播放.
        val isCurrentPlaying = AudioPlayModel.book?.bookUrl == it.bookUrl
        val isPaused = AudioPlayModel.status == 1
        val hasProgress = it.durChapterIndex != 0 || it.durChapterPos != 0
        val textView: TextView = v.tvRead
        if (isCurrentPlaying) {
            if (isPaused) {
                textView.text = "暂停播放"
            } else {
                textView.text = "续播"
            }
        } else {
            if (hasProgress) {
                textView.text = "续播"
            } else {
                textView.text = "开始播放"
            }
        }
        
        // Follows the same cases as the text button; the pause drawable is used only for the
        // current book at status 1.
        val ivCoverImg: ImageView = v.coverImage
        val ivKindText: TextView = v.kindText
        if (isCurrentPlaying) {
            if (isPaused) {
                ivKindText.text = "暂停播放"
                ivCoverImg.setImageResource(R.drawable.audio_info_pause)
            } else {
                ivKindText.text = "续播"
                ivCoverImg.setImageResource(R.drawable.audio_info_play)
            }
        } else {
            if (hasProgress) {
                ivKindText.text = "续播"
                ivCoverImg.setImageResource(R.drawable.audio_info_play)
            } else {
                ivKindText.text = "开始播放"
                ivCoverImg.setImageResource(R.drawable.audio_info_play)
            }
        }
        activity.book = it
    }
}
