package io.legado.app.ui.book.changesource

import io.legado.app.R
import io.legado.app.utils.MenuUtils

class LoadingStateHandler(
    private val dialog: ChangeChapterSourceDialog,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        with(dialog) {
            binding.refreshProgressBar.autoLoading = isLoading
            if (isLoading) {
                // The start/stop item may be missing from the menu; then only the progress bar and
                // the tint are updated.
                binding.toolBar.menu.findItem(R.id.menu_start_stop)?.let {
                    it.setIcon(R.drawable.ic_stop_black_24dp)
                    it.setTitle(R.string.stop)
                }
            } else {
                binding.toolBar.menu.findItem(R.id.menu_start_stop)?.let {
                    it.setIcon(R.drawable.ic_refresh_black_24dp)
                    it.setTitle(R.string.refresh)
                }
            }
            // Runs after both branches, so the newly set icon is tinted as well.
            MenuUtils.tintMenuIconsAuto(
                binding.toolBar.menu, requireContext()
            )
        }
    }
}
