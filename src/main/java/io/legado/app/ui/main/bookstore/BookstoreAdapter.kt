/*
 * Builds the row views for a bookstore list by turning each view type into its own holder.
 * onCreateViewHolder inflates the today's-reading bar (type 0), the recommend title (type 1) or a
 * book card (type 2 and any other unlisted type). For types 0 and 1 it checks that each required
 * child view is present before wrapping the root. The nested TodayAdapter and TodayItemViewHolder
 * serve the inner list of the today bar, inflating one NovelItemTodayReadItemBinding per item.
 */
package io.legado.app.ui.main.bookstore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import io.legado.app.R
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.databinding.NovelItemTodayReadItemBinding
import io.legado.app.ui.main.ranking.RankingBookAdapter
import io.legado.app.ui.widget.text.LanguageTextView

/**
 * View types: 0 = today's reading bar, 1 = recommend title, 3 = unsupported, anything else = book item.
 */
class BookstoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }

    /**
     * Types 0 and 1 inflate their layout with attachToParent false and look up each required child
     * ID. If any ID is missing, the method throws NullPointerException, and the message names that
     * ID's resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.novel_item_today_read, parent, false)
                var id = R.id.read_recycler
                if (ViewBindings.findChildViewById<RecyclerView>(view, id) != null) {
                    id = R.id.title
                    if (ViewBindings.findChildViewById<LanguageTextView>(view, id) != null) {
                        id = R.id.update_bar
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.update_icon
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.update_text
                                if (ViewBindings.findChildViewById<LanguageTextView>(view, id) != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout;
                                    // any other root type raises ClassCastException here.
                                    val root = view as ConstraintLayout
                                    val holder = TodayViewHolder(root)
                                    root.context
                                    return holder
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                // The title layout needs only one child, title, and is checked the same way as the
                // today bar.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.novel_item_recommend_title, parent, false)
                val id = R.id.title
                if (ViewBindings.findChildViewById<LanguageTextView>(view, id) == null) {
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                TitleViewHolder(view as ConstraintLayout)
            }

            // Type 2 and the else branch build the same BookViewHolder, so any unlisted type value
            // renders as a book card.
            2 -> {
                BookViewHolder(NovelItemBookBinding.inflate(LayoutInflater.from(parent.context), parent))
            }

            3 -> {
                throw NullPointerException()
            }

            else -> {
                BookViewHolder(NovelItemBookBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of RankingBookAdapter's load-more type are skipped before the today and book
        // checks run.
        if (holder !is RankingBookAdapter.LoadMoreViewHolder) {
            if (holder is TodayViewHolder) {
                throw NullPointerException()
            }
            if (holder is BookViewHolder) {
                throw NullPointerException()
            }
        }
    }

    class BookViewHolder(binding: NovelItemBookBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is taken from the inflated root, so it is the parent's context that was
         * passed to the inflater.
         */
        private val context: Context = binding.root.context
    }

    class LoadMoreViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view)

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * TodayViewHolder wraps the today's-reading bar built for view type 0; its inner list uses the
     * nested TodayAdapter.
     */
    class TodayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class TodayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int {
                throw NullPointerException()
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is TodayItemViewHolder) {
                    throw NullPointerException()
                }
            }

            /**
             * The viewType is ignored, so every inner row is a TodayItemViewHolder.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = NovelItemTodayReadItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                return TodayItemViewHolder(binding)
            }
        }

        /**
         * binding and context are public so code outside the holder can reach the row's views.
         */
        class TodayItemViewHolder(val binding: NovelItemTodayReadItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val context: Context = binding.root.context
        }
    }
}
