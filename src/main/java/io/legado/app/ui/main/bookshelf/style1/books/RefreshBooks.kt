package io.legado.app.ui.main.bookshelf.style1.books

import io.legado.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn

/** Keeps the fragment's list on the reading history in the database until cancelled. */
suspend fun refreshBooks(fragment: HistoryFragment) {
    // Only the query runs on IO. collect stays in the caller's context, so setItems runs where
    // this was launched.
    appDb.bookDao.flowHistory().flowOn(Dispatchers.IO).collect {
        fragment.adapter.setItems(it)
    }
}

/** Rebinds the time of each row once a minute until cancelled. */
suspend fun loopLastUpdateTime(fragment: HistoryFragment) {
    // This loop ends only by cancellation, and delay is where that cancellation takes effect.
    while (true) {
        fragment.adapter.upLastUpdateTime()
        delay(60_000)
    }
}
