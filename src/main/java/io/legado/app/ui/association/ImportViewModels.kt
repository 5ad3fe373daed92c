/*
 * Parses a JSON text into typed entries and inserts the chosen ones. importSource fills allRules
 * and a parallel selectStatus list with one true flag per entry, and the dialog flips these flags.
 * Each subclass supplies the entity class for Gson, the title shown for an entry, and
 * insertSelected, which importSelect runs.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.HttpTTS
import io.legado.app.exception.NoStackTraceException

/**
 * An import dialog's entries: read from JSON (one object or a list), all selected at first; the
 * selected ones go into the database.
 */
abstract class BaseImportViewModel<T>(application: Application, private val type: Class<T>) : BaseViewModel(application) {
    /**
     * Index i of selectStatus belongs to index i here; importSource appends to both together, so
     * the two lists stay the same length.
     */
    val allRules = ArrayList<T>()
    val selectStatus = ArrayList<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    val successLiveData = MutableLiveData<Int>()

    abstract fun title(item: T): String

    /** Inserts the selected entries. */
    abstract fun insertSelected()

    fun importSource(text: String) = execute {
        // A single object and an array are both accepted: "[{…},{…}]" gives two entries, "{…}"
        // one, and "[]" none, which throws so the error path reports it. Text that is not JSON
        // throws from the parser and takes the same path.
        val json = JsonParser.parseString(text.trim())
        val items = if (json.isJsonArray) json.asJsonArray.toList() else listOf(json)
        items.map { Gson().fromJson(it, type) }.ifEmpty { throw NoStackTraceException("格式不对") }
    }.onSuccess {
        allRules.addAll(it)
        it.forEach { _ -> selectStatus.add(true) }
        successLiveData.postValue(allRules.size)
    }.onError {
        errorLiveData.postValue("ImportError:${it.localizedMessage}")
    }

    fun importSelect(finally: () -> Unit) = execute { insertSelected() }
        .onFinally { ImportDictRuleFinallyLambda(finally) }
}

class ImportDictRuleViewModel(app: Application) : BaseImportViewModel<DictRule>(app, DictRule::class.java) {
    override fun title(item: DictRule) = item.name
    override fun insertSelected() = ImportDictRuleSelectLambda()
}

class ImportBookSourceViewModel(app: Application) : BaseImportViewModel<BookSource>(app, BookSource::class.java) {
    override fun title(item: BookSource) = item.bookSourceName
    /**
     * Entries are kept by index where selectStatus is true and passed together as one vararg
     * insert call.
     */
    override fun insertSelected() =
        appDb.bookSourceDao.insert(*allRules.filterIndexed { i, _ -> selectStatus[i] }.toTypedArray())
}

class ImportHttpTtsViewModel(app: Application) : BaseImportViewModel<HttpTTS>(app, HttpTTS::class.java) {
    override fun title(item: HttpTTS) = item.name
    override fun insertSelected() =
        appDb.httpTTSDao.insert(*allRules.filterIndexed { i, _ -> selectStatus[i] }.toTypedArray())
}
