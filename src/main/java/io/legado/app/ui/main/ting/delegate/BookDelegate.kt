/*
 * Binds one SearchBook into a row of the listen-tab list, showing its name, trimmed intro, cover
 * and a subtitle read from the book's "subTitle" variable. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills it and sets a click handler that opens the audio book detail
 * screen through startAudioBookInfo in CategoryCellDelegate.kt.
 */
package io.legado.app.ui.main.ting.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.TingTagItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.getCompatColor

class BookDelegate : AdapterDelegate<SearchBook, RecyclerView.ViewHolder>() {

    class BookViewHolder(val binding: TingTagItemBookBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        val context: Context = binding.rootLayout.context

        companion object {
            const val viewType = 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SearchBook) {
        // The cast throws if any other holder type arrives, so this delegate must only receive
        // holders made by its own onCreateViewHolder.
        holder as BookViewHolder
        val data = item as SearchBook

        holder.binding.run {

            nameText.text = data.name
            nameText.setTextColor(holder.context.getCompatColor(R.color.primaryText))
            descText.text = data.trimIntro(holder.context)
            coverImage.load(
                data.coverUrl,
                data.name,
                data.author,
                data.origin,
                AppConfig.loadCoverOnlyWifi
            )
            subTitle.text = data.getVariable("subTitle")

            // On click, an empty tocUrl is filled with bookUrl, which writes into the same
            // SearchBook object the list holds, before the detail screen opens.
            rootLayout.setOnClickListener {
                if (data.tocUrl.isEmpty()) {
                    data.tocUrl = data.bookUrl
                }
                holder.context.startAudioBookInfo(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TingTagItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookViewHolder(binding)
    }

}
