package io.legado.app.ui.book.import_.local

import android.net.Uri
import android.os.Environment
import android.os.Looper
import io.legado.app.data.appDb
import io.legado.app.lib.permission.Permissions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * `-Dstart.before=` this class: puts 验收/甲书.txt (three chapters) and 验收/子目录/乙书.txt (no heading
 * line) on the phone's storage and grants the storage permission, for 本地导入's 开始扫描.
 */
open class PutTextBooks : Runnable {
    private val texts = mapOf(
        "验收/甲书.txt" to "第一章 开始\n天刚亮，甲出门了。\n\n第二章 远行\n甲走了一整天。\n\n第三章 归来\n甲回到了家。\n",
        "验收/子目录/乙书.txt" to "乙书没有章节标题，全文是一章。\n"
    )

    fun files() = texts.keys.map { File(Environment.getExternalStorageDirectory(), it) }

    override fun run() {
        files().zip(texts.values).forEach { (file, text) -> file.parentFile!!.mkdirs(); file.writeText(text) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permissions.Group.STORAGE)
    }
}

/** `-Dstart.before=` this class: the books of [PutTextBooks], imported as 选择文件 does (by their file uris). */
class ImportTextBooks : PutTextBooks() {
    override fun run() {
        super.run()
        val viewModel = ImportLocalViewModel(RuntimeEnvironment.getApplication())
        files().forEach { viewModel.addTextFile(Uri.fromFile(it)) }
        while (files().any { appDb.bookDao.getBook(Uri.fromFile(it).toString()) == null }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
