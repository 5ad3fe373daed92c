package io.legado.app.ui.main

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Finds the book source (from the database) that serves a URL: the one of that URL, else of its host. */
object ApiHostResolver {

    fun resolve(url: String): BookSource? = getBookSource(url)

    fun getBookSource(url: String): BookSource? {
        // An exact match on the source url wins.
        appDb.bookSourceDao.getBookSource(url)?.let { return it }
        // A url that does not parse gives null.
        val host = url.toHttpUrlOrNull()?.host ?: return null
        // The first source in dao.all order whose url has the same host. Scheme, port and path are
        // ignored.
        return appDb.bookSourceDao.all.firstOrNull { it.bookSourceUrl.toHttpUrlOrNull()?.host == host }
    }
}
