/*
 * Shows the book detail layout in an activity backed by the bookmark view model. After the first
 * layout pass it sets the collapsing toolbar's minimum height to the title's measured height.
 */
package io.legado.app.ui

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.FragmentNewDetailBinding
import io.legado.app.ui.book.bookmark.AllBookmarkViewModel

class UiTestActivity : VMBaseActivity<FragmentNewDetailBinding, AllBookmarkViewModel>() {

    override val binding by lazy {
        FragmentNewDetailBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<AllBookmarkViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.bookDetailTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the copy run once rather than on every later
                // layout pass.
                binding.bookDetailTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The height is only known after layout, which is why this waits for the callback
                // instead of reading it in initView.
                binding.layoutCollapsingToolbar.minimumHeight = binding.bookDetailTitle.height
            }
        })
    }

}
