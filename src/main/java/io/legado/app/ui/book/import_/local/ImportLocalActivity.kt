/*
 * Shows a two-page screen for importing local books, with a smart-recognition page and a
 * phone-directory page in a ViewPager linked to the TabLayout. On start it asks for storage
 * permission, and if that is denied it shows a dialog that opens the system app-details settings.
 * A title-bar menu item opens the system document picker, filtered to text types. The view model
 * checks the returned URI, adds it with addTextFile if it passes, and the pager then switches to
 * the phone-directory page. Errors while reading the picked file are logged and shown as a toast.
 */
package io.legado.app.ui.book.import_.local

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityImportLocalBookBinding
import io.legado.app.lib.permission.PermissionRequest
import io.legado.app.lib.permission.Permissions
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.toastOnUi
import timber.log.Timber
import java.io.File

/**
 * The base class receives the lazily inflated binding and the view model, and initView does all
 * the wiring of tabs, pager, menu and the permission request.
 */
class ImportLocalActivity : VMBaseActivity<ActivityImportLocalBookBinding, ImportLocalViewModel>() {
    override val binding by lazy { ActivityImportLocalBookBinding.inflate(layoutInflater) }
    override val viewModel: ImportLocalViewModel by viewModels()
    /**
     * Assigned in initView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout
    private val storageDir: File = Environment.getExternalStorageDirectory()
    
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, or a result with no URI, does nothing.
                result.data?.data?.let { uri ->
                    try {
                        // 获取文件信息
                        val fileName = viewModel.getFileName(this, uri)
                        val mimeType = viewModel.getFileMimeType(this, uri)
                        
                        Timber.d("选择的文件: $fileName, 类型: $mimeType")
                        
                        // 检查文件是否为文本文件
                        if (viewModel.isTextFile(fileName, mimeType)) {
                            viewModel.addTextFile(uri)
                            // 切换到手机文件tab
                            binding.viewPager.currentItem = 1
                            toastOnUi(R.string.file_added)
                        } else {
                            toastOnUi(R.string.not_support_file_type)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        toastOnUi(e.localizedMessage)
                    }
                }
            }
        }

    /**
     * Returns the same lazily inflated binding instance the activity uses.
     */
    fun getViewBinding(): ActivityImportLocalBookBinding {
        return binding
    }

    /** Opens the app's settings page (AppSettingsClickListener). */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The title bar's action: pick a text file with the system's file picker. */
    fun onActionClick() {
        // CATEGORY_OPENABLE limits results to documents that can be opened as a stream.
        filePickerLauncher.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/*")
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        tabLayout = binding.tabLayout
        binding.titleBar.toolbar.title = getString(R.string.import_local_book)
        binding.titleBar.toolbar.menu.add(R.string.select_file).setOnMenuItemClickListener {
            onActionClick()
            true
        }.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorColor(getCompatColor(R.color.tomato_day_accent))
        // With this behavior only the visible page is moved to RESUMED, and the other page stays
        // at STARTED.
        binding.viewPager.adapter = LocalBookPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // The tabs are built from the adapter's getPageTitle, so their text comes from the adapter
        // and not from the layout.
        tabLayout.setupWithViewPager(binding.viewPager)

        PermissionRequest.Builder()
            .addPermissions(*Permissions.Group.STORAGE)
            .rationale(R.string.tip_perm_request_storage)
            .onGranted { }
            .onDenied {
                showPermissionDialog()
            }
            .request()
    }

    fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("权限申请")
            .setMessage("在设置-应用-免费小说阅读器-权限中开启存储权限，以正常使用相关功能")
            .setPositiveButton(R.string.dialog_setting) { dialog, _ ->
                dialog.dismiss()
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package: URI points the settings screen at this app's own details
                        // page.
                        data = Uri.parse("package:$packageName")
                    }
                )
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener { }
            .show()
    }

    inner class LocalBookPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {

        /**
         * The count of 2 must match the branches below, and any position other than 1 falls
         * through to the smart-recognition page.
         */
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            return if (position == 1) {
                PhoneDocFragment()
            } else {
                SmartRecognitionFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 1) "手机目录" else "智能识别"
        }
    }

    companion object {
        /**
         * Index 0 is SmartRecognitionFragment in LocalBookPagerAdapter.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
