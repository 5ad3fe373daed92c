/*
 * Shows a book's chapters as a diffed list in which each row pairs a chapter with three flags:
 * whether the book is played as audio, whether playback is running, and whether this chapter is
 * the latest one listened to. The base adapter calls convert for each row. Convert picks the
 * playing animation and the title styling from those flags. After a new list is applied,
 * onDataChanged passes the change on to the callback. Every title goes through getDisplayTitle,
 * and taps and long presses look up the row's model by its current layout position.
 */
package io.legado.app.ui.book.info.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import splitties.init.appCtx
import io.legado.app.R
import io.legado.app.base.adapter.DiffRecyclerAdapter
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ItemAudioChapterListBinding
import io.legado.app.utils.setVisible
import io.legado.app.utils.toastOnUi
import app.theme.ThemeColorUtils
import java.util.concurrent.ConcurrentHashMap

class AudioChapterAdapter(context: Context, callback: AudioChapterFragment) : DiffRecyclerAdapter<AudioChapterAdapter.ChapterModel, ItemAudioChapterListBinding>(context) {
    /**
     * Typed as Callback, so the fragment passed in must implement that interface; every click and
     * list update goes through it.
     */
    val callback: Callback = callback
    /**
     * Maps an original chapter title to a title to show instead; it is a concurrent map, so
     * lookups from any thread need no lock.
     */
    private val chapterTitles = ConcurrentHashMap<String, String>()

    // 章节列表项模型
    data class ChapterModel(
        val isAudioPlayBook: Boolean,
        val isPlaying: Boolean,
        val isLatest: Boolean,
        val chapter: BookChapter,
    )

    /**
     * A new callback object is built on each read of this property.
     */
    override val diffItemCallback: DiffUtil.ItemCallback<ChapterModel>
        get() = object : DiffUtil.ItemCallback<ChapterModel>(){
            override fun areContentsTheSame(oldItem: ChapterModel, newItem: ChapterModel): Boolean {
                // A change to any of these chapter fields or to the three row flags makes the row
                // be rebound; other chapter fields are ignored.
                return oldItem.chapter.bookUrl == newItem.chapter.bookUrl &&
                        oldItem.chapter.url == newItem.chapter.url &&
                        oldItem.chapter.isVip == newItem.chapter.isVip &&
                        oldItem.chapter.isPay == newItem.chapter.isPay &&
                        oldItem.chapter.title == newItem.chapter.title &&
                        oldItem.chapter.tag == newItem.chapter.tag &&
                        oldItem.chapter.isVolume == newItem.chapter.isVolume &&
                        oldItem.isAudioPlayBook == newItem.isAudioPlayBook &&
                        oldItem.isPlaying == newItem.isPlaying &&
                        oldItem.isLatest == newItem.isLatest
            }

            override fun areItemsTheSame(oldItem: ChapterModel, newItem: ChapterModel): Boolean {
                // Rows are matched across updates by title alone, so two chapters with equal
                // titles count as the same item and a renamed chapter counts as a new one.
                return oldItem.chapter.title == newItem.chapter.title
            }

        }

    override fun createBinding(parent: ViewGroup): ItemAudioChapterListBinding {
        return ItemAudioChapterListBinding.inflate(inflater, parent, false)
    }

    override fun onDataChanged() {
        callback.onChapterListUpdated()
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemAudioChapterListBinding,
        item: ChapterModel,
        payloads: MutableList<Any>
    ) {
        binding.run {
            // A non-empty payload means a partial update: only the title text is reset, and the
            // current colour, spans and animation state are kept.
            if (payloads.isEmpty()) {
                val isAudioPlayBook = item.isAudioPlayBook
                val isPlaying = item.isPlaying
                val isLatest = item.isLatest
                val chapter = item.chapter
                val ctx = context
                val lottieView = lottiePlaying
                val titleView = tvChapterName
                // In audio mode the animation shows only on the latest chapter and runs only while
                // playing; every other row hides and pauses it, so a recycled view does not keep
                // animating.
                if (isAudioPlayBook) {
                    if (isLatest) {
                        if (isPlaying) {
                            lottieView.setVisible(true)
                            lottieView.playAnimation()
                        } else {
                            lottieView.setVisible(true)
                            lottieView.pauseAnimation()
                        }
                    } else {
                        lottieView.setVisible(false)
                        lottieView.pauseAnimation()
                    }
                    val titleText = getDisplayTitle(chapter)
                    if (isLatest) {
                        titleView.setTextColor(ThemeColorUtils.themeColor(ctx))
                        titleView.text = titleText
                    } else {
                        titleView.setTextColor(ContextCompat.getColor(ctx, R.color.primaryText))
                        titleView.text = titleText
                    }
                } else {
                    // Outside audio mode the animation never shows, and the latest chapter gets a
                    // styled prefix instead of the theme colour.
                    lottieView.setVisible(false)
                    lottieView.pauseAnimation()

                    val titleText = getDisplayTitle(chapter)
                    if (isLatest) {
                        // The two characters before the space get the smaller size and the rounded
                        // badge (span 0 to 2), index 2 is the space, and the title from index 3 to
                        // the end gets the second colour.
                        val spannableText = SpannableString("听至 $titleText")
                        // 给"听至"部分添加样式（大小和背景）
                        spannableText.setSpan(
                            RelativeSizeSpan(0.8f), // 字体大小为正文的0.8倍
                            0,
                            2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 自定义圆角背景和文字颜色
                        val backgroundColor = ContextCompat.getColor(appCtx, R.color.a26)
                        val textColor = ContextCompat.getColor(appCtx, R.color.a23)
                        spannableText.setSpan(
                            RoundedBackgroundSpan(backgroundColor, textColor),
                            0,
                            2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 使用EXCLUSIVE_EXCLUSIVE确保样式独立
                        )
                        // Starting at 3 skips the prefix and the space, so with a 10-character
                        // title this span covers 3 to 13.
                        spannableText.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(appCtx, R.color.a23)),
                            3,
                            spannableText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        titleView.text = spannableText
                    } else {
                        titleView.setTextColor(ContextCompat.getColor(ctx, R.color.primaryText))
                        titleView.text = titleText
                    }
                }
            } else {
                binding.tvChapterName.text = getDisplayTitle(item.chapter)
            }
        }
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemAudioChapterListBinding) {
        // layoutPosition is read at click time rather than at bind time, so the model matches the
        // row as it is shown now; when getItem gives null, the click does nothing.
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callback.onChapterClick(it) }
        }
        // A long press shows the chapter's whole title (as ChapterLongClickListener's audio mode).
        holder.itemView.setOnLongClickListener {
            getItem(holder.layoutPosition)?.let { context.toastOnUi(getDisplayTitle(it.chapter)) }
            // Returning true consumes the long press, so no normal click follows.
            true
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Draws its text range as a badge: a rounded rectangle that fills the line from top to bottom,
     * with the text inset by horizontalPadding and drawn in its own colour.
     */
    class RoundedBackgroundSpan(
        private val backgroundColor: Int,
        private val textColor: Int
    ) : ReplacementSpan() {

        private val cornerRadius = 10
        private val horizontalPadding = 12

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            canvas.save()

            // 先绘制背景
            paint.color = backgroundColor
            // The width is measured with the line's paint, without padding, the same way getSize
            // measures it, so the background fits the space that was reserved.
            val textWidth = paint.measureText(text, start, end)

            val rectF = RectF(
                x,
                top.toFloat(),
                x + textWidth + horizontalPadding * 2,
                bottom.toFloat()
            )

            canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

            // 再绘制文字（使用独立的颜色属性）
            paint.color = textColor
            // The text starts one padding in from x and sits on the line's baseline y, which
            // leaves an equal padding on the right.
            canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)

            canvas.restore()
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Reserves the text width plus padding on both sides: a 30-pixel text gives 30 + 24 =
            // 54. The font metrics are left untouched, so the span does not change the line
            // height.
            val textWidth = paint.measureText(text, start, end)
            return (textWidth + 2 * horizontalPadding).toInt()
        }
    }

    // 有替换标题时使用替换标题，否则使用章节原标题
    fun getDisplayTitle(chapter: BookChapter): String {
        // A title with no entry in chapterTitles is shown unchanged.
        return chapterTitles[chapter.title]?.let {
            it
        } ?: chapter.title
    }

    /**
     * Implemented by the fragment passed to the constructor: onChapterClick gets the whole row
     * model, and onChapterListUpdated is called from onDataChanged.
     */
    interface Callback {
        fun onChapterClick(chapter: ChapterModel)
        fun onChapterListUpdated()
    }
}
