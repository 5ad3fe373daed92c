/*
 * Lists every reading record as one text row. onActivityCreated fills RecordAdapter once from the
 * database, and the adapter shows each record as the book name over its formatted reading time.
 * The list is one snapshot, so records written while the screen is open appear only when it is
 * opened again.
 */
package io.legado.app.ui.about

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReadRecord
import io.legado.app.databinding.ActivityMineListBinding
import io.legado.app.databinding.Item1lineTextBinding
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 阅读记录: the reading time of each book, the latest read first. */
class ReadRecordActivity : BaseActivity<ActivityMineListBinding>() {

    override val binding by viewBinding(ActivityMineListBinding::inflate)
    /**
     * Lazy, so the adapter is built on its first access, which is the recyclerView assignment
     * below.
     */
    val adapter by lazy { RecordAdapter(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.read_record)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The query runs on the IO dispatcher and setItems on the main thread; lifecycleScope
        // cancels the load if the activity is destroyed first, so items are never set on a dead
        // screen.
        lifecycleScope.launch {
            adapter.setItems(withContext(Dispatchers.IO) { appDb.readRecordDao.all })
        }
    }

    class RecordAdapter(val activity: ReadRecordActivity) :
        RecyclerAdapter<ReadRecord, Item1lineTextBinding>(activity) {

        override fun onCreateViewBinding(parent: ViewGroup) = Item1lineTextBinding.inflate(inflater, parent)

        override fun convert(holder: ItemViewHolder, binding: Item1lineTextBinding, item: ReadRecord, payloads: MutableList<Any>) {
            // formatDuration gives a value and its unit as a pair; they are joined with no space
            // and put on the line under the book name.
            val (time, unit) = MineFragment.formatDuration(item.readTime)
            binding.textView.text = "${item.bookName}\n$time$unit"
        }
    }
}
