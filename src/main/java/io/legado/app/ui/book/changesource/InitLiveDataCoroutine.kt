/*
 * Feeds search results into the change-source dialog's list while the dialog is at least STARTED.
 * repeatOnLifecycle cancels collection below that state and restarts it on return. Conflation and
 * a one-second pause per list keep updates to at most about one a second, each with the newest
 * list.
 */
package io.legado.app.ui.book.changesource

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate

suspend fun ChangeBookSourceDialog.initLiveDataCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // conflate drops lists emitted while the collector is still paused and hands over only the
        // latest one.
        viewModel.searchDataFlow.conflate()
            .collect(SourceListCollector(this@initLiveDataCoroutine))
    }
}

class SourceListCollector(val dialog: ChangeBookSourceDialog) :
    FlowCollector<List<SearchBook>> {
    override suspend fun emit(value: List<SearchBook>) {
        dialog.adapter.setItems(value)
        // Pausing here throttles list refreshes, and with conflate the next emit after 1000 ms
        // gets the newest result.
        delay(1000)
    }
}
