package io.legado.app.ui.book.import_.local

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.Book
import io.legado.app.model.localBook.LocalBookManager
import io.legado.app.utils.LocalDocItem
import io.legado.app.utils.PatternFileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.regex.Pattern

/**
 * Shared by the import screen and its tabs. The phone tab browses from [docLiveData] (the storage
 * root) down the folders of [selectedItems] and lists a folder with [loadDoc]; smart recognition
 * scans for text books with [deepScan]; [recognize] and [addTextFile] put files on the bookshelf
 * as local books.
 */
class ImportLocalViewModel(application: Application) : BaseViewModel(application) {

    private val textFilter = PatternFileFilter(Pattern.compile("\\.txt$", Pattern.CASE_INSENSITIVE))
    private val rootDoc = LocalDocItem("/", Uri.fromFile(Environment.getExternalStorageDirectory()), true)

    val docLiveData = MutableLiveData(rootDoc)
    var currentDoc: LocalDocItem? = rootDoc
    /** The folders entered below the root, in order. */
    val selectedItems = arrayListOf<LocalDocItem>()
    /** The folders and text files of the folder last loaded. */
    val docsLiveData = MutableLiveData<List<LocalDocItem>>()
    /** The text books found by the scan, their path below the scanned folder. */
    val scanLiveData = MutableLiveData<List<LocalDocItem>>()
    /** Path segments of the scanned folder, cut from the paths of what the scan finds. */
    var pathDepth = 0

    fun getFileName(context: Context, uri: Uri): String =
        DocumentFile.fromSingleUri(context, uri)?.name ?: uri.lastPathSegment ?: ""

    fun getFileMimeType(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)

    fun isTextFile(fileName: String, mimeType: String?) =
        mimeType?.startsWith("text/") == true || textFilter.pattern.matcher(fileName).find()

    fun addTextFile(uri: Uri) = execute { saveBook(getFileName(context, uri), uri) }

    fun loadDoc(doc: LocalDocItem) {
        execute {
            File(doc.docPath.path!!).listFiles { it: File -> it.isDirectory || textFilter.accept(it) }.orEmpty()
                .sortedWith(compareBy({ !it.isDirectory }, { it.name }))
                .map { LocalDocItem(it.name, Uri.fromFile(it), it.isDirectory) }
        }.onSuccess { docsLiveData.value = it }
    }

    suspend fun deepScan(doc: LocalDocItem, recursive: Boolean, finally: suspend () -> Unit) {
        val found = arrayListOf<LocalDocItem>()
        withContext(Dispatchers.IO) { scan(File(doc.docPath.path!!), recursive, found) }
        finally()
    }

    private fun scan(dir: File, recursive: Boolean, found: MutableList<LocalDocItem>) {
        dir.listFiles(textFilter)?.sorted()?.forEach {
            found.add(LocalDocItem(it.path.split("/").drop(pathDepth).joinToString("/"), Uri.fromFile(it)))
        }
        scanLiveData.postValue(found.toList())
        if (recursive) dir.listFiles { it: File -> it.isDirectory }?.sorted()?.forEach { scan(it, true, found) }
    }

    fun recognize(items: Collection<LocalDocItem>, callback: RecognizeCallback) {
        val docs = items.toList()
        execute { docs.forEach { saveBook(File(it.docPath.path!!).name, it.docPath) } }
            .onSuccess { callback(docs.size) }
    }

    /** A local text book named after its file, with the chapters read from the file. */
    private fun saveBook(fileName: String, uri: Uri) {
        Book(
            bookUrl = uri.toString(),
            origin = "loc_book",
            originName = fileName,
            name = fileName.substringBeforeLast('.'),
            type = 256
        ).also { LocalBookManager.getChapterList(it) }.addToBookShelf()
    }
}
