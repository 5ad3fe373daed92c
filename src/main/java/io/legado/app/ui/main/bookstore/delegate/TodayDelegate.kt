/*
 * Renders a TodayResult as a single row holding a nested four-column grid. The grid's TodayAdapter
 * shows at most four SearchBooks, each with cover, name and a one-decimal score. The inner adapter
 * is created once per outer holder in onCreateViewHolder, and each bind only swaps its items and
 * redraws. Taps on a cell go to OnTodayClickListener.onBookClick with name, author and bookUrl.
 */
package io.legado.app.ui.main.bookstore.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemTodayReadItemBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.getCompatColor

class TodayDelegate(private val listener: OnTodayClickListener) : AdapterDelegate<TodayDelegate.TodayResult, RecyclerView.ViewHolder>() {

    data class TodayResult(val name: String, val list: List<SearchBook>?) {
        /**
         * Lets callers pass only the list; the name is then a fixed string.
         */
        constructor(list: List<SearchBook>?) : this("haha", list)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion fails at creation if the layout has no read_recycler view.
         */
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.read_recycler)!!
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.novel_item_today_read,
                parent,
                false
            )
        val holder = ViewHolder(view)
        val context = holder.itemView.context
        holder.recyclerView.apply {
            // Four columns match the four-item cap in getItemCount, so all shown books fit in one
            // grid row.
            layoutManager = GridLayoutManager(context, 4)
            // The grid does not take part in nested scrolling with the enclosing list.
            isNestedScrollingEnabled = false
            adapter = TodayAdapter(context, listener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: TodayResult) {
        holder as ViewHolder
        item as TodayResult
        // A null list leaves the adapter's previous items in place, so a recycled holder keeps
        // showing the books it last bound.
        item.list?.also {
            (holder.recyclerView.adapter as TodayAdapter).apply {
                // The adapter cast relies on onCreateViewHolder always installing a TodayAdapter.
                // The list is replaced whole, so notifyDataSetChanged redraws every cell.
                items = it
                notifyDataSetChanged()
            }
        }
    }

    class TodayAdapter(
        private val context: Context,
        private val listener: OnTodayClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: List<SearchBook> = ArrayList()

        /**
         * Caps the cell count at four: 7 books show 4, 3 show 3, and an empty list shows none.
         */
        override fun getItemCount() = if (items.size <= 4) items.size else 4

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Inflates with the adapter's stored context rather than the parent's.
            val binding = NovelItemTodayReadItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return TodayItemViewHolder(binding, listener)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates TodayItemViewHolder, so this check always passes
            // here.
            if (holder is TodayItemViewHolder) {
                val item = items[position]
                holder.binding.apply {
                    coverImage.load(
                        item.coverUrl,
                        item.name,
                        item.author,
                        item.origin,
                        AppConfig.isShowCover()
                    )
                    nameText.text = item.name
                    nameText.setTextColor(holder.context.getCompatColor(R.color.primaryText))

                    // 设置评分 - 格式化为 7.6 格式
                    val rating = item.score
                    ratingText.apply {
                        if (rating?.isNotBlank() == true) {
                            visibility = View.VISIBLE
                            ratingUnitText.visibility = View.VISIBLE

                            // 确保评分格式一致，例如 7.6 显示为 7.6
                            val formattedRating = if (rating.isNotBlank()) {
                                try {
                                    // 尝试解析为浮点数并格式化，保留一位小数
                                    val num = rating.toFloat()
                                    // "8" becomes "8.0" and "7.63" becomes "7.6". Unlike the book
                                    // row, no 分 suffix is added; the unit is left to
                                    // ratingUnitText, whose visibility follows the score's.
                                    String.format("%.1f", num)
                                } catch (e: Exception) {
                                    // 解析失败时使用原始值
                                    rating
                                }
                            } else {
                                rating
                            }
                            text = formattedRating
                        } else {
                            // INVISIBLE rather than GONE keeps the score's space reserved in cells
                            // without a score.
                            visibility = View.INVISIBLE
                            ratingUnitText.visibility = View.INVISIBLE
                        }
                    }

                    // 设置点击事件
                    root.setOnClickListener {
                        // bookUrl goes in the parameter named type, as in BookDelegate.
                        holder.listener.onBookClick(item.name, item.author, item.bookUrl)
                    }
                }
            }
        }

        class TodayItemViewHolder(
            val binding: NovelItemTodayReadItemBinding,
            val listener: OnTodayClickListener
        ) : RecyclerView.ViewHolder(binding.root) {
            val context: Context = itemView.context

            companion object {
                val viewType = 0
            }
        }
    }

    interface OnTodayClickListener {
        fun onBookClick(name: String, author: String, type: String)
    }
}
