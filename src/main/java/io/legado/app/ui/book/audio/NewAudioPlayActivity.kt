/*
 * Drives an audio-book player screen around the shared AudioPlayModel object. On creation the
 * activity registers itself as the model's activity and callback. It then mirrors player state
 * into its views by observing sticky LiveEventBus channels for play state, chapter title,
 * duration, progress, buffering, speed and the sleep timer. User input goes the other way:
 * play/pause, chapter skip, seek-bar release and table-of-contents results call AudioPlayModel
 * directly, while speed and timer open XPopup dialogs. The isSeeking flag is shared between the
 * seek-bar listener and the progress observer, and finish() may ask whether to keep the book on
 * the shelf before closing.
 */
package io.legado.app.ui.book.audio

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityNewAudioPlayBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.lib.dialogs.alert
import io.legado.app.model.AudioPlayModel
import io.legado.app.ui.book.tag.CornerOutlineProvider
import io.legado.app.ui.book.toc.TocActivityResult
import io.legado.app.utils.Analytics
import io.legado.app.utils.invisible
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible
import io.legado.app.constant.Theme
import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.cancelChildren

/**
 * Implements AudioPlayModel.AudioPlayCallback so the model can report loading changes back to this
 * screen through onLoadingChanged.
 */
class NewAudioPlayActivity :
    VMBaseActivity<ActivityNewAudioPlayBinding, NewAudioPlayViewModel>(
        toolBarTheme = Theme.Dark
    ),
    AudioPlayModel.AudioPlayCallback {

    companion object {
        val defaultPosition = 0

        /**
         * Sends an analytics event named audio_play_enter that carries the book name as its value.
         */
        @JvmStatic
        fun reportEnter(bookName: String) {
            Analytics.sendEventWithValue("audio_play_enter", "bookName", bookName)
        }
    }

    //日志标签
    val tag: String = "NewAudioPlayActivity"

    override val binding by viewBinding(ActivityNewAudioPlayBinding::inflate)
    override val viewModel by viewModels<NewAudioPlayViewModel>()

    //是否正在拖动进度条
    var isSeeking = false

    /**
     * Kept so onDestroy can cancel the infinitely repeating rotation started in onActivityCreated.
     */
    private var loadingAnimator: ObjectAnimator? = null

    //时间格式
    private val timeFormat: Format by lazy {
        // On N and later the ICU formatter is used; older versions fall back to java.text. Both
        // read the value in UTC so the time zone does not shift it; whole hours are prefixed.
        val base = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            android.icu.text.SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
                timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
            }
        } else {
            SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
        // Worked example: 3,725,000 ms gives hours = 1, so "01:" is appended and the mm:ss base
        // adds "02:05", giving "01:02:05". 125,000 ms has hours = 0 and gives only "02:05".
        object : Format() {
            override fun format(obj: Any?, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
                // The value must be a Number holding milliseconds; any other type throws
                // ClassCastException at this cast.
                val hours = (obj as Number).toLong() / 3_600_000L
                if (hours > 0) toAppendTo.append(String.format(Locale.getDefault(), "%02d:", hours))
                return base.format(obj, toAppendTo, pos)
            }

            /**
             * Parsing is passed straight to the mm:ss base formatter.
             */
            override fun parseObject(source: String?, pos: ParsePosition): Any? =
                base.parseObject(source, pos)
        }
    }

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires. A
     * null result, such as a cancelled TOC screen, is ignored; otherwise the first element of the
     * pair is passed to skipTo.
     */
    private val tocLauncher = registerForActivityResult(TocActivityResult()) {
        it ?: return@registerForActivityResult
        AudioPlayModel.skipTo(it.first)
    }

    //结束
    private fun finishSelf() {
        // Calls the base finish directly so the overridden finish(), with its bookshelf prompt, is
        // not entered again from the add or remove callbacks.
        super.finish()
    }

    /**
     * The popup cannot be dismissed with back or an outside touch, can be dragged, and is
     * destroyed when dismissed.
     */
    fun showSpeedPopup() {
        XPopup.Builder(this)
            .atView(null)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .enableDrag(true)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .moveUpToKeyboard(true)
            .asCustom(SpeedPopup(this))
            .show()
    }

    /**
     * Passes the seek bar's max, which the audioSize observer sets to the track duration, to the
     * timer popup.
     */
    fun showTimingPopup() {
        XPopup.Builder(this)
            .atView(null)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .enableDrag(true)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .moveUpToKeyboard(true)
            .asCustom(TimingPopup(this, binding.playerProgress.max))
            .show()
    }

    /**
     * runOnUiThread lets this callback arrive from any thread while the view change still runs on
     * the main thread.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        runOnUiThread {
            binding.ivLoading.visible(isLoading)
        }
    }

    /**
     * Decision order: with no book, or a book already on the shelf, the screen closes at once. If
     * the add-to-shelf alert is turned off, the book is removed silently and then the screen
     * closes. Otherwise the user chooses between adding and removing.
     */
    override fun finish() {
        val book = AudioPlayModel.book
        if (book == null) {
            super.finish()
            return
        }
        if (book.inBookshelf) {
            super.finish()
        } else if (!AppConfig.showAddToShelfAlert) {
            viewModel.removeFromBookshelf {
                finishSelf()
            }
        } else {
            alert(getString(R.string.add_to_bookshelf), null) {
                message = getString(R.string.check_add_bookshelf, book.name)
                positiveButton {
                    // Adding sets RESULT_OK and then closes the screen, as the remove path does.
                    viewModel.addToBookshelf {
                        setResult(Activity.RESULT_OK)
                        finishSelf()
                    }
                }
                negativeButton {
                    viewModel.removeFromBookshelf {
                        finishSelf()
                    }
                }
            }
        }
    }
    /**
     * Stops playback unless status is 1, the value the play button treats as playing. This lets
     * audio keep running after the screen closes only while it is actually playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingAnimator?.cancel()
        loadingAnimator = null
        //未在播放时停止
        if (AudioPlayModel.status != 1) AudioPlayModel.stop()

        // Clears the model's references only if they still point at this instance, so a newer
        // player activity that has already registered is not detached.
        if (AudioPlayModel.activity == this) {
            AudioPlayModel.activity = null
            AudioPlayModel.callback = null
        }
        // cancelChildren cancels the running jobs but leaves the scope usable for later screens.
        AudioPlayModel.scope.coroutineContext.cancelChildren()
    }
    @SuppressLint("SetTextI18n")

    //Live事件监听
    override fun observeLiveBus() {
        // A true value toggles playback with the same status mapping as the play button; a false
        // value does nothing.
        LiveEventBus.get<Boolean>("mediaButton", Boolean::class.javaObjectType).observe(this) {
            if (it) {
                when (AudioPlayModel.status) {
                    1 -> AudioPlayModel.pause()
                    3 -> AudioPlayModel.resume()
                    else -> {
                        AudioPlayModel.play()
                    }
                }
            }
        }

        //音频播放状态
        LiveEventBus.get<Int>("audioState", Int::class.javaObjectType)
            .observeSticky(this) { state ->
                AudioPlayModel.status = state
                // Status is written back to the model first, so the button handlers read the
                // latest state; only state 1 shows the pause icon.
                if (state == 1) {
                    //播放
                    binding.ivPlay.setImageResource(R.drawable.icon_player_suspend)
                } else {
                    //暂停
                    binding.ivPlay.setImageResource(R.drawable.icon_player_play)
                }
            }

        //音频标题变化
        LiveEventBus.get<String>("audioSubTitle", String::class.java)
            .observeSticky(this) { it ->
                binding.tvChapterName.text = it

                // Previous is enabled only after the first chapter and next only before the last.
                // For example, with chapterSize 10 and durChapterIndex 9, next is disabled and
                // dimmed to alpha 0.5.
                if (AudioPlayModel.durChapterIndex > 0) {
                    //播放上一章
                    binding.ivPre.isEnabled = true
                    val binding_previous_chapter = binding.ivPre
                    binding_previous_chapter.alpha = 0.9F
                } else {
                    //播放上一章
                    binding.ivPre.isEnabled = false
                    val binding_previous_chapter = binding.ivPre
                    binding_previous_chapter.alpha = 0.5F
                }

                if (AudioPlayModel.durChapterIndex < AudioPlayModel.chapterSize - 1) {
                    //播放下一章
                    binding.ivNext.isEnabled = true
                    val binding_next_chapter = binding.ivNext
                    binding_next_chapter.alpha = 0.9F
                } else {
                    //播放下一章
                    binding.ivNext.isEnabled = false
                    val binding_next_chapter = binding.ivNext
                    binding_next_chapter.alpha = 0.5F
                }
            }

        //音频最大值变化
        LiveEventBus.get<Int>("audioSize", Int::class.javaObjectType)
            .observeSticky(this) { it ->
                //拖动条长度
                binding.playerProgress.max = it

                //总时长
                val duration = (timeFormat.format(it.toLong()))
                // The same duration text also fills the drag overlay's total, so the overlay is
                // correct before any drag starts.
                binding.tvEndTime.text = duration

                //播放时长/总时长
                binding.tvTotalTouch.text =
                    " / $duration"
            }

        //音频进度
        LiveEventBus.get<Int>("audioProgress", Int::class.javaObjectType)
            .observeSticky(this) { it ->
                val currentPlayTime = (timeFormat.format(it.toLong()))
                // While the user drags, incoming progress does not move the thumb, so the drag is
                // not overwritten. The elapsed-time label still updates.
                if (!isSeeking) {
                    binding.playerProgress.progress = it
                }
                binding.tvStartTime.text = (timeFormat.format(it.toLong()))
            }

        //缓冲进度
        LiveEventBus.get<Int>("audioBufferProgress", Int::class.javaObjectType)
            .observeSticky(this) { it ->
                binding.playerProgress.secondaryProgress = it
            }

        //播放速度
        LiveEventBus.get<Float>("audioSpeed", Float::class.javaObjectType)
            .observeSticky(this) { it ->
                val audioSpeed = String.format("%.1fX", it)
                // Shows one decimal in the default locale, e.g. 1.5 becomes "1.5倍速".
                binding.tvSpeed.text =
                    String.format("%.1f倍速", it)
            }

        //定时
        LiveEventBus.get<Int>("audioDs", Int::class.javaObjectType)
            .observeSticky(this) { it ->
                if (it > 0) {
                    // The value is remaining seconds, e.g. 3725 gives 1 h, 2 m, 5 s and shows
                    // "01:02:05", while 125 shows "02:05". Zero or negative values show the
                    // no-timer text.
                    val hour = it / 3600
                    val minute = it % 3600 / 60
                    val second = it % 3600 % 60
                    binding.tvClock.text = if (hour > 0) String.format(
                        "%02d:%02d:%02d",
                        hour,
                        minute,
                        second
                    ) else String.format("%02d:%02d", minute, second)
                } else {
                    binding.tvClock.text =
                        getString(R.string.listen_player_timer_no_blank)
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Registered before any observer or listener is set up; onDestroy undoes this only if this
        // instance is still the registered one.
        AudioPlayModel.activity = this
        AudioPlayModel.callback = this

            viewModel.bookData.observe(this) {
            }

            viewModel.chapterData.observe(this) {
            }

            viewModel.chapterSizeData.observe(this) {
            }

            // Shows the name published by the view model.
            viewModel.nameData.observe(this) {
                binding.tvResName.text = it
            }

        // Rounds the cover corners with radius 10. Any exception while setting the outline is
        // swallowed, so the cover still shows with square corners.
        binding.ivCover.let{
            try {
                it.clipToOutline = true
                it.outlineProvider = CornerOutlineProvider(
                    it, 10)

            } catch (_: Exception) {
            }
        }

        // Makes the title bar background fully transparent.
        binding.playTitleBar.viewBackground.alpha = 0f

        binding.playTitleBar.moreButton.visible(true)

        // The rotation starts here whether or not anything is loading; onLoadingChanged only
        // toggles the view's visibility.
        binding.ivLoading.run {
            //动画时长
            val animatorTime = 1000

            // 创建 ObjectAnimator
            val animator = ObjectAnimator
                .ofFloat(this, "rotation", 0f, 360f) // 从 0 度到 360 度
                .apply {
                    duration = animatorTime.toLong() // 旋转时间为 1 秒
                    repeatCount = ObjectAnimator.INFINITE // 无限循环
                    interpolator = LinearInterpolator() // 匀速旋转
                }

            // 开始动画
            animator.start()
            loadingAnimator = animator
        }

        //返回按钮
        binding.playTitleBar.leftIcon.setOnClickListener {
            // Goes through the overridden finish so the bookshelf prompt also applies to the back
            // icon.
            finish()
        }
        binding.playTitleBar.shareButton.setOnClickListener {
        }

        //暂停、开始
        binding.run {
            ivPlay.setOnClickListener {
                // Status 1 pauses, 3 resumes, and any other value starts playback from scratch.
                when (AudioPlayModel.status) {
                    1 -> AudioPlayModel.pause()
                    3 -> AudioPlayModel.resume()
                    else -> AudioPlayModel.play()
                }
            }

            //长按事件
            ivPlay.setOnLongClickListener {
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }

        binding.ivNext.setOnClickListener {
            AudioPlayModel.next()
        }
        binding.ivPre.setOnClickListener {
            AudioPlayModel.prev()
        }
        binding.tvResName.setOnClickListener {
        }

        binding.retreatContainer.setOnClickListener {
        }

        binding.forwardContainer.setOnClickListener {
        }

        // Order during a drag: start sets isSeeking and shows the overlay, each change updates the
        // overlay text, and stop commits the seek once and hides the overlay.
        binding.playerProgress.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    isSeeking = true
                    binding.tvProgressTouch.text = timeFormat.format(seekBar.progress.toLong())
                    binding.tvTotalTouch.text = " / ${timeFormat.format(seekBar.max.toLong())}"
                    binding.tvProgressTouch.visible()
                    binding.tvTotalTouch.visible()
                }

                @SuppressLint("SetTextI18n")
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // This fires for programmatic progress changes as well, since fromUser is not
                    // checked.
                    binding.tvProgressTouch.text = timeFormat.format(progress.toLong())
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    isSeeking = false
                    binding.tvStartTime.text = timeFormat.format(seekBar.progress.toLong())
                    //播放
                    AudioPlayModel.setProgress(seekBar.progress)
                    binding.tvProgressTouch.invisible()
                    binding.tvTotalTouch.invisible()
                }
            })

        //目录
        binding.ivChapter.setOnClickListener {
            // Opens the table of contents only once a book is loaded, keyed by its bookUrl.
            AudioPlayModel.book?.let {
                tocLauncher.launch(it.bookUrl)
            }
        }

        //倍速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0 (API 23) the speed controls are hidden.
            binding.ivSpeed.invisible()
            binding.tvSpeed.invisible()
        }
        binding.ivSpeed.setOnClickListener {
            showSpeedPopup()
        }

        binding.tvSpeed.setOnClickListener {
            showSpeedPopup()
        }

        binding.ivClock.setOnClickListener {
            showTimingPopup()
        }

        //定时
        binding.tvClock.setOnClickListener {
            showTimingPopup()
        }

        binding.ivCollect.setOnClickListener {
        }

        // Called last, so data the view model loads arrives into views whose observers and
        // listeners are already in place.
        viewModel.initData(intent)
    }
}
