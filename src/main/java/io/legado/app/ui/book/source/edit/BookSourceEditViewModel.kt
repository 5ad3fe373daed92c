/*
 * Holds the source being edited and runs loading and saving through BaseViewModel's execute.
 * pasteFromText parses JSON text into a BookSource. save checks that name and address are present
 * before inserting.
 */
package io.legado.app.ui.book.source.edit

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.exception.NoStackTraceException

class BookSourceEditViewModel(application: Application) : BaseViewModel(application) {

    var source = BookSource()

    /**
     * Yields null when sourceUrl is null or the database has no source for it.
     */
    fun load(sourceUrl: String?) = execute {
        sourceUrl?.let { appDb.bookSourceDao.getBookSource(it) }
    }

    /** A book source from its JSON (an object, or the first of a list). */
    fun pasteFromText(text: String): BookSource {
        val json = Gson().fromJson(text.trim(), com.google.gson.JsonElement::class.java)
        // For "[{...},{...}]" only the first object is used. An empty array yields null, which is
        // rejected as "格式不对" below, as is any element that is not an object.
        val obj = if (json.isJsonArray) json.asJsonArray.firstOrNull() else json
        val source = Gson().fromJson(obj as? JsonObject ?: throw NoStackTraceException("格式不对"), BookSource::class.java)
        if (source.bookSourceUrl.isBlank()) throw NoStackTraceException("书源地址不能为空")
        return source
    }

    /**
     * The validation exception is thrown inside execute, so it reaches onError. onSaved runs only
     * after the insert succeeds.
     */
    fun save(source: BookSource, onSaved: () -> Unit) = execute {
        if (source.bookSourceUrl.isBlank() || source.bookSourceName.isBlank()) {
            throw NoStackTraceException("书源名称和地址不能为空")
        }
        appDb.bookSourceDao.insert(source)
    }.onSuccess { onSaved() }.onError { pasteSourceErrorCoroutine(it) }
}
