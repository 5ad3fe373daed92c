/*
 * Shows a two-row list and reacts to taps by row position: only row 1, feedback, opens
 * FeedbackDialog under the tag "feedback", while row 0, the app name, does nothing when tapped.
 */
package io.legado.app.ui.about

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityMineListBinding
import io.legado.app.ui.main.my.FeedbackDialog
import io.legado.app.ui.main.my.LinesAdapter
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** 关于: the app's name and the feedback entry, which opens the feedback sheet. */
class AboutActivity : BaseActivity<ActivityMineListBinding>() {

    override val binding by viewBinding(ActivityMineListBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.about)
        // The callback tests positions, so it must agree with the order of the list set below;
        // putting a row ahead of feedback means changing this number.
        val adapter = LinesAdapter(this) { position ->
            if (position == 1) FeedbackDialog().show(supportFragmentManager, "feedback")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(listOf(getString(R.string.app_name), getString(R.string.feedback)))
    }
}
