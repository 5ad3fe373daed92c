package io.legado.app.ui.book.import_.local

import io.legado.app.utils.LocalDocItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Records the folder depth, scans the folder and stops the progress bar once the scan is done.
suspend fun SmartRecognitionFragment.ScanFolderCoroutine(lastDoc: LocalDocItem) {
    // Depth is the number of "/" segments, e.g. "a/b/c" gives 3; a null path gives 0.
    viewModel.pathDepth = lastDoc.docPath.path?.split("/")?.size ?: 0
    viewModel.deepScan(
        lastDoc,
        true
    ) {
        // Progress bar is a view, so stopping it must run on the main thread.
        withContext(Dispatchers.Main) {
            binding.refreshProgressBar.setAutoLoading(false)
        }
    }
}
