/*
 * Builds the "mine" tab: on creation it shows a nickname derived from the device id and the
 * night-mode, language and channel choices stored in AppConfig and ChineseConverter, and wires
 * buttons that open other screens. The gender and language selectors do not apply a choice
 * themselves; they post it as a "mine_gender" or "mine_language" event, and the observers
 * registered through observeLiveBus apply it. Both sides must therefore use the same strings. Each
 * resume reloads today's read time from preferences and the total from the database, and
 * formatDuration shapes both for display.
 */
package io.legado.app.ui.main.my

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.remote.api.BookApi
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.databinding.FragmentMineBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.lib.dialogs.selector
import io.legado.app.ui.about.AboutActivity
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.bookmark.AllBookmarkActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.DeviceIdHelper
import io.legado.app.utils.getPrefLong
import io.legado.app.utils.observeEvent
import io.legado.app.utils.openUrl
import io.legado.app.utils.postEvent
import io.legado.app.utils.share
import io.legado.app.utils.startActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class MineFragment() : BaseFragment(R.layout.fragment_mine) {

    val binding by viewBinding(FragmentMineBinding::bind)

    /**
     * Stores position under the "position" key in the arguments bundle, so the value is kept when
     * the system recreates the fragment through the no-argument constructor.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    private fun observeLiveEvents() {
        observeEvent<String>("mine_gender") {
            val isTraditional = ChineseConverter.isTraditional
            when (it) {
                if (isTraditional) "男生小說" else "男生小说" -> {
                    AppConfig.channelType = 1
                    binding.avatar.isSelected = true
                }

                if (isTraditional) "女生小說" else "女生小说" -> {
                    AppConfig.channelType = 2
                    binding.avatar.isSelected = false
                }

                if (isTraditional) "都喜歡" else "都喜欢" -> {
                    AppConfig.channelType = 0
                    binding.avatar.isSelected = true
                }
            }
            binding.channelType.text = it
        }
        // Only the two localized string resources are recognized; any other value leaves both the
        // label and the converter unchanged.
        observeEvent<String>("mine_language") {
            val traditionalChinese = resources.getString(R.string.traditional_chinese)
            val simplifiedChinese = resources.getString(R.string.simplified_chinese)
            if (it == traditionalChinese) {
                //繁体
                binding.languageType.text = traditionalChinese
                ChineseConverter.isTraditional = true
            } else if (it == simplifiedChinese) {
                //简体
                binding.languageType.text = simplifiedChinese
                ChineseConverter.isTraditional = false
            }
        }
    }

    override fun observeLiveBus() {
        observeLiveEvents()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        // 构造时初始化设备 UUID
        DeviceIdHelper(requireContext())
        // deviceId must already be set by the DeviceIdHelper construction above. The same hash
        // gives the nickname and is passed to hotTags below.
        val hashCode = DeviceIdHelper.deviceId.toString().hashCode()
        binding.nickname.text = "书友$hashCode"
        lifecycleScope.launch {
            LoadMineData(this@MineFragment)
        }
        updateNightMode()

        binding.languageType.text = if (ChineseConverter.isTraditional) {
            //繁体
            resources.getString(R.string.traditional_chinese)
        } else {
            resources.getString(R.string.simplified_chinese)

        }

        // These labels are always in simplified script, whatever ChineseConverter.isTraditional
        // is. Any value other than 1 or 2, including 0, shows the "both" label.
        when (AppConfig.channelType) {
            1 -> {
                binding.channelType.text = "男生小说"
            }

            2 -> {
                binding.channelType.text = "女生小说"
            }

            else -> {
                binding.channelType.text = "都喜欢"
            }
        }
        // Matches the observer's rule that only channel 2 deselects the avatar.
        if (AppConfig.channelType == 2) {
            binding.avatar.isSelected = false
        } else {
            binding.avatar.isSelected = true
        }

        val bookApi = BookApi.getInstance()
        // The success and error handlers are empty, so the hotTags result and any failure have no
        // effect on this screen.
        Coroutine.async {
            bookApi.hotTags(hashCode)
        }.onSuccess {
        }.onError {
        }

        binding.nightMode.setOnClickListener {
            // Flips the stored flag first; updateNightMode then reads the new value to restyle the
            // button and background.
            lifecycleScope.launch {
                val isNightTheme = AppConfig.isNightTheme
                AppConfig.isNightTheme = !isNightTheme
                updateNightMode()
            }
        }

        binding.gender.setOnClickListener {
            val items = if (ChineseConverter.isTraditional) {
                listOf("男生小說", "女生小說", "都喜歡")
            } else {
                listOf("男生小说", "女生小说", "都喜欢")
            }
            // The choice is only posted here. The mine_gender observer applies it, and it matches
            // these same script-dependent labels.
            requireContext().selector(items) { _, index ->
                postEvent("mine_gender", items[index])
            }
        }

        binding.language.setOnClickListener {
            val items = listOf(
                resources.getString(R.string.traditional_chinese),
                resources.getString(R.string.simplified_chinese)
            )
            // Posts one of the two resource strings, which are exactly the values the
            // mine_language observer recognizes.
            requireContext().selector(items) { _, index ->
                postEvent("mine_language", items[index])
            }
        }

        binding.booksource.setOnClickListener {
            startActivity<BookSourceActivity>()
        }

        binding.downloadTask.setOnClickListener {
            startActivity<CacheActivity>()
        }

        binding.bookmark.setOnClickListener {
            startActivity<AllBookmarkActivity>()
        }

        binding.readHistory.setOnClickListener {
            startActivity<ReadRecordActivity>()
        }

        binding.review.setOnClickListener {
            requireContext().openUrl("market://details?id=${requireContext().packageName}")
        }

        binding.mineShare.setOnClickListener {
            requireContext().share(getString(R.string.app_name))
        }

        binding.feedBack.setOnClickListener {
            startActivity<AboutActivity>()
        }
    }



    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
        // 初始化日期格式
        val sdf = SimpleDateFormat("yyyy/MM/dd")

        // 获取当前日期
        val dataStr = sdf.format(Date())
        // The key is today's date in yyyy/MM/dd form followed by "todayReadTime", so each day has
        // its own entry and a new day starts from the default of 0.
        val todayReadTime = dataStr + "todayReadTime"

        // 获取今天的听书时长
        val durationForPresentation = formatDuration(requireContext().getPrefLong(todayReadTime, 0))
        // A missing entry reads as 0 ms, which is shown as "0" with the seconds unit.
        binding.todayTime.text = durationForPresentation.first
        binding.todayTimeUnit.text = durationForPresentation.second

        lifecycleScope.launch {
            // The database read runs on the IO dispatcher; the labels are then set back in
            // lifecycleScope's context.
            val allTime = withContext(Dispatchers.IO) {
                appDb.readRecordDao.allTime
            }
            val formattedDuration = formatDuration(allTime)

            // 格式化总阅读时长并更新到对应的UI元素
            binding.totalTime.text  = formattedDuration.first

            binding.totalTimeUnit.text  = formattedDuration.second
        }

        // Hides the source-management entry on every resume, whatever the layout sets.
        binding.booksource.visibility = View.GONE
    }

    fun updateNightMode() {
        val nightMode = binding.nightMode
        nightMode.isSelected = AppConfig.isNightTheme
        // The button text names the mode it switches to: the day label while night theme is on,
        // otherwise the night label.
        val stringId = if (AppConfig.isNightTheme) R.string.day else R.string.night
        binding.nightMode.text = getResources().getString(stringId)
        val mineBg = binding.mineBg

        // 夜间模式下隐藏背景图
        mineBg.visible(!AppConfig.isNightTheme)
    }

    companion object {
        /**
         * Shows whole minutes when there is at least one; otherwise it shows the leftover seconds,
         * and fractions are dropped. For example, 150000 ms gives 2 minutes, so ("2", "分钟"), and
         * 45999 ms gives 0 minutes and 45 seconds, so ("45", "秒").
         */
        fun formatDuration(milliseconds: Long): Pair<String, String> {
            val MINUTE_IN_MILLIS: Long = 60 * 1000
            val minutes: Long = milliseconds / MINUTE_IN_MILLIS
            val seconds: Long = (milliseconds % MINUTE_IN_MILLIS) / 1000
            return if (minutes > 0) {
                Pair(minutes.toString(), "分钟")
            } else {
                Pair(seconds.toString(), "秒")
            }
        }
    }
}
