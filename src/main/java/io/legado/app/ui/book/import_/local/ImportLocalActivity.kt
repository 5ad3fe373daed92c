package io.legado.app.ui.book.import_.local

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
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
import io.legado.app.constant.AppConst
import io.legado.app.databinding.ActivityImportLocalBookBinding
import io.legado.app.lib.permission.PermissionRequest
import io.legado.app.lib.permission.Permissions
import theme.ThemeStore
import timber.log.Timber
import java.io.File

class ImportLocalActivity : VMBaseActivity<ActivityImportLocalBookBinding, ImportLocalViewModel>() {
    private val binding by lazy { ActivityImportLocalBookBinding.inflate(layoutInflater) }
    val viewModel: ImportLocalViewModel by viewModels()
    lateinit var tabLayout: TabLayout
    private val storageDir: File = Environment.getExternalStorageDirectory()
    
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later from a click handler would throw.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, or a result without a URI, is silently ignored.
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
                            AppConst.showToast(R.string.file_added)
                        } else {
                            AppConst.showToast(R.string.not_support_file_type)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        AppConst.showToast(e.localizedMessage)
                    }
                }
            }
        }

    override fun getViewBinding(): ActivityImportLocalBookBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        tabLayout = binding.tabLayout
        binding.titleBar.toolbar.title = getString(R.string.import_local_book)
        tabLayout.tabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorColor(ThemeStore.accentColor(this))
        binding.viewPager.adapter = LocalBookPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // Tab titles come from getPageTitle, so this must run after the adapter is set.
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
                        // The "package:" URI opens this app's own details page rather than the
                        // general settings list.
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

        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            // Position 1 maps to PhoneDocFragment and every other position maps to
            // SmartRecognitionFragment. Keep this in step with getPageTitle and the currentItem =
            // 1 jump.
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
        const val DEFAULT_TAB_INDEX = 0
    }
}
