/*
 * Covers ImportLocalActivity's two ways in and the screens an imported book reaches afterwards.
 * The first test scans nested .txt files, adds two of them, follows one through
 * NewBookInfoActivity and ReadBookActivity, and browses the phone tab. The second test picks a GBK
 * file through the activity result and opens it from LastReadView. The third denies storage in
 * PermissionActivity. Tests clear the books table first, and assertRows waits for a RecyclerView's
 * tv_name column to match before asserting.
 */
package io.legado.app.ui.book.import_.local

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.Uri
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.lib.permission.Permissions
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.widget.LastReadView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
class ImportLocalActivityTest {

    private fun RecyclerView.assertRows(vararg expected: String) {
        // Collects each row's tv_name text, with null for rows that are not laid out yet.
        val rows = {
            (0 until adapter!!.itemCount).map {
                findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.toString()
            }
        }
        // A timeout from waitFor is swallowed, so that the assertEquals below reports the rows
        // actually shown.
        runCatching { waitFor { rows() == expected.toList() } }
        assertEquals(expected.toList(), rows())
    }

    @Test
    fun smartRecognitionScansNestedTextBooksAndAddsTheSelectedOnesThePhoneTabBrowsesFolders() {
        appDb.openHelper.writableDatabase.execSQL("delete from books") // appDb outlives each test's application
        val storage = Environment.getExternalStorageDirectory()
        File(storage, "Books/武侠").mkdirs()
        // Both .txt and .TXT files are expected in the scan, while cover.jpg is written but must
        // not be listed.
        listOf("甲书.txt", "Books/b.TXT", "Books/武侠/c.txt", "Books/cover.jpg").forEach { File(storage, it).writeText("正文") }
        // 甲书.txt is rewritten with two heading lines, so it imports as two chapters, while c.txt
        // keeps one.
        File(storage, "甲书.txt").writeText("第一章 开始\n天亮了。\n\n第二章 远行\n天黑了。\n")
        // Storage is granted before the activity starts. Without the grant, the third test shows
        // PermissionActivity being started instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permissions.Group.STORAGE)
        val activity = Robolectric.buildActivity(ImportLocalActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager.fragments
        val smart = fragments.filterIsInstance<SmartRecognitionFragment>().single().binding

        smart.btnConfirm.performClick()
        smart.recyclerView.assertRows("甲书.txt", "Books/b.TXT", "Books/武侠/c.txt")
        // Positions 0 and 2 are 甲书.txt and c.txt, so the button shows a count of 2.
        smart.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        smart.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("加入书架(2)", smart.tvSelectedCount.text.toString())
        smart.selectActionBar.performClick()
        // The count disappears from the label once the import has finished.
        waitFor { smart.tvSelectedCount.text.toString() == "加入书架" }
        val history = runBlocking { appDb.bookDao.flowHistory().first() }
        // Sorting by name makes the check independent of the flow's order. Both books have type
        // 256, with 1 and 2 chapters.
        assertEquals(listOf(Triple("c", 256, 1), Triple("甲书", 256, 2)), history.map { Triple(it.name, it.type, it.totalChapterNum) }.sortedBy { it.first })
        // The history's long-press opens the detail by name and author: a local book has no source.
        val detail = Robolectric.buildActivity(NewBookInfoActivity::class.java, Intent().putExtra("name", "甲书").putExtra("author", "")).setup().get()
        // A local book shows " 共2章" with a leading space and nothing before it.
        waitFor { detail.findViewById<TextView>(R.id.tv_update)!!.text.toString() == " 共2章" }
        assertEquals("甲书" to false, detail.findViewById<TextView>(R.id.tv_book_name)!!.text.toString() to detail.isFinishing)
        detail.findViewById<TextView>(R.id.tv_read)!!.performClick()
        // The intent that the detail screen started is replayed into a real ReadBookActivity.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val content = reader.findViewById<TextView>(R.id.tv_content)!!
        waitFor { content.text.toString() == "天亮了。" }
        assertEquals("第一章 开始", reader.findViewById<TextView>(R.id.tv_chapter_name)!!.text.toString())
        // tv_next moves to 第二章, whose body is 天黑了。.
        reader.findViewById<TextView>(R.id.tv_next)!!.performClick()
        waitFor { content.text.toString() == "天黑了。" }
        assertEquals("第二章 远行", reader.findViewById<TextView>(R.id.tv_chapter_name)!!.text.toString())

        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        val phone = fragments.filterIsInstance<PhoneDocFragment>().single().binding
        // Folders are listed with a trailing slash, here before the file, and cover.jpg is not
        // shown.
        phone.recyclerView.assertRows("Books/", "甲书.txt")
        phone.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        phone.recyclerView.assertRows("武侠/", "b.TXT")
        // The path label starts at 内部存储/ and gains Books/ after the folder row is clicked.
        assertEquals("内部存储/Books/", phone.tvPath.text.toString())
        phone.tvGoBack.performClick()
        phone.recyclerView.assertRows("Books/", "甲书.txt")
    }

    @Test
    fun aPickedGbkFileWithoutHeadingsIsOneChapterNamedAfterTheBookWhichTheLastReadBannerShowsAndOpens() {
        appDb.openHelper.writableDatabase.execSQL("delete from books")
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://io.legado.test/乙书.txt")
        // The content uri serves GBK bytes, so the text read back only matches if the import
        // decodes them as GBK.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { "没有标题的全文。".toByteArray(Charset.forName("GBK")).inputStream() }
        shadowOf(app).grantPermissions(*Permissions.Group.STORAGE)
        val activity = Robolectric.buildActivity(ImportLocalActivity::class.java).setup().get()
        // onActionClick starts an activity for result, and that same intent is answered with
        // RESULT_OK and the uri.
        activity.onActionClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // With no heading line, the whole text becomes a single chapter.
        waitFor { appDb.bookDao.getLastReadBook()?.totalChapterNum == 1 }

        LastReadView.isFirstAttach = true
        val banner = LastReadView(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -2)) }
        // The banner names the book, because its only chapter is named after it.
        waitFor { banner.chapterTV!!.text.toString() == "上次看到：乙书" }
        banner.performClick()
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Clicking the banner starts the reader, and that intent is replayed to check the decoded
        // text.
        waitFor { reader.findViewById<TextView>(R.id.tv_content)!!.text.toString() == "没有标题的全文。" }
    }

    @Test
    fun deniedStoragePermissionShowsTheSettingsDialog() {
        Robolectric.buildActivity(ImportLocalActivity::class.java).setup()
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, request).setup().get()
        // Both storage permissions are denied, and PermissionActivity then shows the 权限申请 dialog.
        permission.onRequestPermissionsResult(1, Permissions.Group.STORAGE, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("权限申请", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
