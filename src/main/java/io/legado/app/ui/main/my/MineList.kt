/*
 * Provides a one-line text adapter and an activity helper that wires it into a list screen.
 * showLines sets the title and attaches a LinearLayoutManager and the adapter. It then runs the
 * loader on the IO dispatcher inside the activity's lifecycle scope and hands the lines to the
 * adapter back on the main thread.
 */
package io.legado.app.ui.main.my

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ActivityMineListBinding
import io.legado.app.databinding.Item1lineTextBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One line of text per item; a tap hands the position to [onClick]. */
class LinesAdapter(context: Context, private val onClick: (Int) -> Unit = {}) :
    RecyclerAdapter<String, Item1lineTextBinding>(context) {

    override fun onCreateViewBinding(parent: ViewGroup) = Item1lineTextBinding.inflate(inflater, parent)

    override fun convert(holder: ItemViewHolder, binding: Item1lineTextBinding, item: String, payloads: MutableList<Any>) {
        binding.textView.text = item
    }

    override fun initItemClick(holder: ItemViewHolder, binding: Item1lineTextBinding) {
        // layoutPosition is read at tap time, so the index matches the row as it was last laid
        // out.
        binding.root.setOnClickListener { onClick(holder.layoutPosition) }
    }
}

/** The screens the mine tab opens: a title over the lines [load] reads from the database. */
fun AppCompatActivity.showLines(binding: ActivityMineListBinding, title: Int, load: suspend () -> List<String>) {
    binding.title.setText(title)
    // The adapter is built with the default onClick, so taps on these lines do nothing.
    val adapter = LinesAdapter(this)
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
    // In lifecycleScope the load is cancelled when the activity is destroyed, and setItems then
    // never runs.
    lifecycleScope.launch {
        adapter.setItems(withContext(Dispatchers.IO) { load() })
    }
}
