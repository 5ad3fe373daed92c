/*
 * Mirrors the dialog's loading state in its UI: the progress bar shows while loading, and the
 * start/stop toolbar item switches between a stop icon and title and a refresh icon and title.
 */
package io.legado.app.ui.book.changesource

import io.legado.app.R
import androidx.core.view.isVisible

class LoadingStateHandler(
    private val dialog: ChangeBookSourceDialog,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        with(dialog) {
            binding.refreshProgressBar.isVisible = isLoading
            if (isLoading) {
                // findItem may return null when the menu lacks the item, and the safe call then
                // leaves the toolbar unchanged.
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
        }
    }
}
