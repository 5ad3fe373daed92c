/*
 * Binds a SearchBook into one NovelItemBookBinding row for a delegation adapter. The row shows
 * name, intro, cover, a meta line of word count and completion status, up to two kind tags, a
 * formatted score, and a more button shown only for one book type. A tap on the row or the more
 * button ends in OnBookClickListener.onBookClick with the book's name, author and bookUrl.
 */
package io.legado.app.ui.main.bookstore.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.yellow.YellowTagManager
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import io.legado.app.utils.setVisible
import io.legado.app.utils.visible

class BookDelegate(private val listener: OnBookClickListener) : AdapterDelegate<SearchBook, RecyclerView.ViewHolder>() {

    class BookViewHolder(
        val binding: NovelItemBookBinding,
        val listener: OnBookClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context

        companion object {
            val viewType = 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = NovelItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SearchBook) {
        // The delegate only receives holders made by its own onCreateViewHolder, so the cast to
        // BookViewHolder holds.
        holder as BookViewHolder
        item as SearchBook
        holder.binding.apply {
            bookName.text = item.name
            bookName.setTextColor(holder.context.getCompatColor(R.color.primaryText))
            bookDesc.text = item.trimIntro(holder.context)
            bookCover.load(item.coverUrl, item.name, item.author, item.origin, AppConfig.isShowCover())

            // 处理标签显示 - 过滤空白及首尾为数字的分类
            val tags = item.rawKindList.filter {
                // isNotBlank runs first, so first() and last() never see an empty string. For
                // example, ["Fantasy", "12k", "Tale3", " "] keeps only "Fantasy".
                it.isNotBlank() && !it.first().isDigit() && !it.last().isDigit()
            }
            val info = StringBuffer()
            item.wordCount?.let {
                if (it.isNotEmpty() == true) {
                    // The separator goes only between two parts: word count "300k" and status
                    // "Done" give "300k ・ Done", while either one alone gets no separator.
                    if (info.isNotEmpty()) info.append(" ・ ")
                    info.append(it)
                }
            }
            item.completeStr?.let {
                if (it.isNotEmpty() == true) {
                    if (info.isNotEmpty()) info.append(" ・ ")
                    info.append(it)
                }
            }
            // Hidden when both parts are null or empty.
            bookInfo.setVisible(info.length > 0)
            bookInfo.text = info.toString()
            // Only the first two surviving tags are shown, and any others are dropped.
            when {
                tags.isEmpty() -> {
                    tvTag1.gone()
                    tvTag2.gone()
                }

                tags.size == 1 -> {
                    tvTag1.visible()
                    tvTag1.text = tags[0]
                    tvTag2.gone()
                }

                else -> {
                    tvTag1.visible()
                    tvTag1.text = tags[0]
                    tvTag2.visible()
                    tvTag2.text = tags[1]
                }
            }

            // 设置评分 - 先检查评分值
            val rating = item.score
            bookRating.apply {
                if (rating?.isNotBlank() == true) {
                    visibility = View.VISIBLE
                    // 确保评分格式一致，例如 7.6 显示为 7.6分
                    val formattedRating = if (rating.isNotBlank()) {
                        try {
                            // "7.63" parses and becomes "7.6", while text that does not parse as a
                            // float, such as "8分", falls back unchanged. String.format uses the
                            // default locale, so the decimal separator may not be a point.
                            val num = rating.toFloat()
                            String.format("%.1f", num)
                        } catch (e: Exception) {
                            rating
                        }
                    } else {
                        rating
                    }
                    // 如果已经包含了"分"字，就不再添加
                    text = if (formattedRating.contains("分")) rating else "${formattedRating}分"
                } else {
                    visibility = View.GONE
                }
            }

            // 检查书籍类型是否为黄色标签
            val bookType = item.getVariable(YellowTagManager.bookTypeKey)
            moreButton.apply {
                if (!bookType.isNullOrBlank() && bookType == YellowTagManager.yellowTypeValue) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Delegates to the row's click listener, so both paths report the same
                        // book.
                        root.performClick()
                    }
                } else {
                    visibility = View.GONE
                }
            }

            // 设置点击事件
            root.setOnClickListener {
                // bookUrl is passed as the parameter named type.
                holder.listener.onBookClick(item.name, item.author, item.bookUrl)
            }
        }
    }

    interface OnBookClickListener {
        fun onBookClick(name: String, author: String, type: String)
    }
}
