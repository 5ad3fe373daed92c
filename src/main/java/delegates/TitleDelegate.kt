/*
 * Adapter delegate that inflates the static recommend title row; list entries of type TitleItem
 * are shown with it.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R

/**
 * The recommend title row that heads the book list of a bookstore channel.
 */
class TitleDelegate : AdapterDelegate<TitleDelegate.TitleItem, RecyclerView.ViewHolder>() {

    /**
     * Carries no data: an instance in the list only marks where the title row goes.
     */
    class TitleItem

    class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_item_recommend_title, parent, false)
        )

    /**
     * Empty, because the row's layout has nothing to fill per item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: TitleItem) {
    }
}
