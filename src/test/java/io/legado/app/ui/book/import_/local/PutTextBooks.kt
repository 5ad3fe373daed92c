package io.legado.app.ui.book.import_.local

import android.os.Environment
import io.legado.app.lib.permission.Permissions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * `-Dstart.before=` this class: puts 验收/甲书.txt (three chapters) and 验收/子目录/乙书.txt (no heading
 * line) on the phone's storage and grants the storage permission, for 本地导入's 开始扫描.
 */
class PutTextBooks : Runnable {
    /**
     * Paths are relative to external storage. 甲书 has three heading lines; 乙书 has none, so it
     * imports as one chapter.
     */
    private val texts = mapOf(
        "验收/甲书.txt" to "第一章 开始\n天刚亮，甲出门了。\n\n第二章 远行\n甲走了一整天。\n\n第三章 归来\n甲回到了家。\n",
        "验收/子目录/乙书.txt" to "乙书没有章节标题，全文是一章。\n"
    )

    override fun run() {
        texts.forEach { (path, text) ->
            File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }
        }
        // Granted here so that 开始扫描 does not ask for storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permissions.Group.STORAGE)
    }
}
