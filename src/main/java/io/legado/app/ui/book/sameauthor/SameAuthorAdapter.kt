/*
 * Shows a list of SearchBook entries as rows of a RecyclerView that uses a single layout. Callers
 * fill the public books list and then notify the adapter. onCreateViewHolder inflates one
 * NovelItemBookBinding per holder. onBindViewHolder fills each row with the name, intro, cover,
 * score, a word-count and completion line, and up to two tags, and sets a click that opens the
 * book's detail screen.
 */
package io.legado.app.ui.book.sameauthor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.utils.color
import io.legado.app.utils.gone
import io.legado.app.utils.setVisible
import io.legado.app.utils.visible

/**
 * 同作者
 */
class SameAuthorAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one view type that getItemViewType returns for every position, so onCreateViewHolder can
     * ignore its viewType argument.
     */
    private companion object {
        const val viewType = 0
    }
    /**
     * A plain list that the adapter does not observe, so a caller must call a notify method after
     * changing it.
     */
    val books = arrayListOf<SearchBook>()

    override fun getItemCount(): Int {
        return books.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast holds because onCreateViewHolder only ever creates BookViewHolder.
        val vh = holder as BookViewHolder
        val book = books[position]
        with(vh.binding) {
            bookName.text = book.name
            vh.context.color(R.color.primaryText).let {
                bookName.setTextColor(it)
            }
            bookDesc.text = book.trimIntro(vh.context)
            bookCover.load(
                book.coverUrl,
                book.name,
                book.author,
                book.origin,
                AppConfig.showCover
            )
            // 处理标签
            // 过滤掉空白以及首尾为数字的标签
            val kinds = book.rawKindList
                .filter { tag ->
                    tag.isNotBlank() &&
                            !tag.first().isDigit() &&
                            !tag.last().isDigit()
                }

            // 评分显示
            val scoreText = book.scoreStr
            // A score of "8.5" shows as "8.5分". A null or blank score hides the view, so a
            // recycled row does not keep an old rating.
            if (!scoreText.isNullOrBlank()) {
                bookRating.setVisible(true)
                bookRating.text = "${scoreText}分"
            } else {
                bookRating.setVisible(false)
            }

            // 构建信息文本
            val infoBuilder = StringBuffer()
            // The word count and completion text are joined with " ・ ". For example, "30万字" and
            // "完结" give "30万字 ・ 完结". If only one is present, no separator is added.
            val word = book.wordCount
            if (!word.isNullOrEmpty()) {
                if (infoBuilder.isNotEmpty()) {
                    infoBuilder.append(" ・ ")
                }
                infoBuilder.append(word)
            }
            val complete = book.completeStr
            if (!complete.isNullOrEmpty()) {
                if (infoBuilder.isNotEmpty()) {
                    infoBuilder.append(" ・ ")
                }
                infoBuilder.append(complete)
            }
            val infoText = infoBuilder.toString()
            // The info view is hidden when both parts are null or empty.
            bookInfo.setVisible(infoText.isNotEmpty())
            bookInfo.text = infoText

            // 显示标签（根据数量显示）
            when {
                // The tags here are already filtered, so "2023" or "第1卷" are dropped but "玄幻" is
                // kept. Each branch sets visibility explicitly because a recycled row may still
                // show the tags of an earlier book.
                kinds.isEmpty() -> {
                    tvTag1.gone()
                    tvTag2.gone()
                }

                kinds.size == 1 -> {
                    tvTag1.visible()
                    tvTag1.text = kinds[0]
                    tvTag2.gone()
                }

                else -> {
                    tvTag1.visible()
                    tvTag1.text = kinds[0]
                    tvTag2.visible()
                    tvTag2.text = kinds[1]
                }
            }
            // 事件监听
            // A row opens the book's detail (kind 5 of the click dispatcher the first commit names).
            root.setOnClickListener {
                // The detail screen is looked up by name, author and bookUrl from the item
                // captured at bind time.
                NewBookInfoActivity.Launcher.start(vh.context, book.name, book.author, book.bookUrl)
            }
            // The more button is hidden on every bind, so this list never shows it.
            moreButton.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return BookViewHolder(
            NovelItemBookBinding
                .inflate(LayoutInflater.from(context), parent, false)
        )
    }

    class BookViewHolder(val binding: NovelItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is taken from the inflated row, and binding uses it for colors, intros and
         * launching the detail screen.
         */
        val context:Context = itemView.context
    }
}
