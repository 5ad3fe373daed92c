/*
 * A bottom reading-style dialog that edits the shared ReadBookConfig directly: text size,
 * brightness, page animation, font and the preset style. Each change writes the setting and posts
 * an "upConfig" event, and an observer on that event calls refreshStyleState, which redraws
 * labels, tints, background and the checked animation from the config. StyleAdapter draws a border
 * only on the selected preset and, on click, switches the selection and closes the dialog. The
 * host activity's bottomDialog counter is raised on creation and lowered on dismiss, where the
 * config is also saved.
 */
package io.legado.app.ui.book.read.config

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogReadBookTomatoStyleBinding
import io.legado.app.databinding.ItemReadStyleBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.PageAnimHelper
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.utils.dpToPx
import io.legado.app.utils.observeEvent
import io.legado.app.utils.postEvent
import android.widget.SeekBar
import app.theme.ThemeColorUtils

class ReadTomatoStyleDialog : BaseDialogFragment(R.layout.dialog_read_book_tomato_style, false),
    FontSelectDialog.Callback {

    /**
     * Bound lazily to the already inflated root view through BindingFactory and requireView, so it
     * must not be read before the view exists.
     */
    private val binding by lazy { BindingFactory().invoke(this) }
    /**
     * Read once when the dialog is created; the style click handler compares both the old and the
     * new selected index against it.
     */
    private val darkModeIndex = ReadBookConfig.darkModeIndex
    private lateinit var styleAdapter: ReadTomatoStyleDialog.StyleAdapter
    /**
     * Tints for the size buttons; the unselected tint marks a button whose limit has been reached.
     */
    private val selectedTintColor = Color.parseColor(if (AppConfig.isNightTheme) "#ABA29B" else "#453217")
    private val unselectedTintColor = Color.parseColor(if (AppConfig.isNightTheme) "#4A413B" else "#B4ACA5")

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ReadBookActivity).bottomDialog++
        // 根据底部背景亮度取文字颜色
        val isLight = ColorUtils.calculateLuminance(
            ThemeColorUtils.getBottomBackgroundColor(requireContext())
        ) >= 0.5
        ThemeColorUtils.getPrimaryTextColor(requireContext(), isLight)
        // 设置背景
        binding.rootLayout.background = ReadBookConfig.bg
        // Posted so the seek bar is laid out before its progress is set; a negative stored
        // brightness is shown as 0.
        binding.seekbarBrightness.post { binding.seekbarBrightness.progress = ReadBookConfig.brightness.coerceAtLeast(0) }
        // 设置字号
        var iconColor = if (ReadBookConfig.textSize <= 13) {
            unselectedTintColor
        } else {
            selectedTintColor
        }
        binding.textSizeMinus.setColorFilter(iconColor)
        iconColor = if (ReadBookConfig.textSize >= 44) {
            unselectedTintColor
        } else {
            selectedTintColor
        }
        binding.textSizePlus.setColorFilter(iconColor)
        // 初始化适配器
        styleAdapter = StyleAdapter()
        binding.rvStyle.adapter = styleAdapter
        refreshStyleState()
        // 加载预设列表
        styleAdapter.setItems(ReadBookConfig.configList)
        binding.chineseConverter.onChanged { postEvent("upConfig", true) }
        // 页面切换模式
        binding.rgPageAnim.setOnCheckedChangeListener { group, checkedId ->
            ReadBookConfig.pageAnim = group.indexOfChild(group.findViewById(checkedId))
            postEvent("upConfig", true)
        }
        // 字号减小
        binding.textSizeMinus.setOnClickListener { changeTextSize(-1) }
        // 字号增大
        binding.textSizePlus.setOnClickListener { changeTextSize(1) }
        // 屏幕亮度
        binding.seekbarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code, such as the posted initial value above, is ignored so it
                // is not written back.
                if (!fromUser) return
                ReadBookConfig.brightness = progress
                postEvent("upConfig", true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        observeEvent<Boolean>("upConfig") { refreshStyleState() }
        binding.fabAutoPage.setOnClickListener { dismiss() }
    }

    /** 字号 stays within 13..44, the bounds at which the ± icons grey out. */
    private fun changeTextSize(step: Int) {
        // Example: at size 44 a plus click gives 45, which is rejected with no config change or
        // event; at 43 it gives 44, which is stored.
        val size = ReadBookConfig.textSize + step
        if (size < 13 || size > 44) return
        ReadBookConfig.textSize = size
        postEvent("upConfig", true)
    }

    /**
     * 刷新风格选择状态
     */
    fun refreshStyleState() {
        binding.run {
            // 刷新翻页动画选中状态
            val pageAnim = PageAnimHelper.getPageAnim()
            // Guards the index so an out-of-range animation value leaves the group unchanged
            // instead of throwing.
            if (pageAnim >= 0 && pageAnim < rgPageAnim.childCount) {
                rgPageAnim.check(rgPageAnim[pageAnim].id)
            }
            tvTextSize.text = ReadBookConfig.textSize.toString()
            // 获取当前背景图
            ReadBookConfig.upBg(100, 100)
            rootLayout.background = ReadBookConfig.bg
            // 设置字号
            var iconColor = if (ReadBookConfig.textSize <= 13) {
                unselectedTintColor
            } else {
                selectedTintColor
            }
            textSizeMinus.setColorFilter(iconColor)
            iconColor = if (ReadBookConfig.textSize >= 44) {
                unselectedTintColor
            } else {
                selectedTintColor
            }
            textSizePlus.setColorFilter(iconColor)
        }
    }

    override fun getSelectedFont(): String {
        return ReadBookConfig.textFont
    }

    override fun onFontSelected(font: String) {
        ReadBookConfig.run {
            // Picking the font that is already set does nothing; only a different font updates the
            // config and notifies listeners.
            if (font != textFont) {
                textFont = font
                LiveEventBus.get("upConfig").post(true)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dialog changes are persisted only here, once; the counter decrement pairs with the
        // increment in onFragmentCreated.
        ReadBookConfig.save()
        (activity as ReadBookActivity).bottomDialog--
    }

    override fun onStart() {
        super.onStart()
        // Makes the window an undimmed, transparent, full-width panel pinned to the bottom so the
        // page stays visible behind it.
        dialog?.window?.apply {
            // 去除背景变暗
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(R.color.transparent)
            // 去除状态栏和底部导航栏的间隙
            decorView.setPadding(0, 0, 0, 0)
            // 不变暗
            attributes.dimAmount = 0.0f
            // 设置在底部
            attributes.gravity = Gravity.BOTTOM
            // 更新设置
            setAttributes(attributes)
            // 设置窗口大小
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    inner class StyleAdapter : RecyclerAdapter<ReadBookConfig.Config, ItemReadStyleBinding>(requireContext()) {

        override fun onCreateViewBinding(parent: ViewGroup): ItemReadStyleBinding {
            return ItemReadStyleBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadStyleBinding,
            item: ReadBookConfig.Config,
            payloads: MutableList<Any>
        ) {
            binding.ivStyle.apply {
                val bgDrawable = item.curBgDrawable(100, 150)
                setImageDrawable(bgDrawable)
                // 检查是否为选中项
                if (ReadBookConfig.styleSelect == holder.layoutPosition) {
                    // 夜间样式使用白色边框
                    if (item.name == "night") {
                        setBorderColor(Color.WHITE)
                        setBorderWidth(1.5f.dpToPx().toInt())
                    } else {
                        setBorderColor(Color.BLACK)
                        setBorderWidth(1.5f.dpToPx().toInt())
                    }
                } else {
                    // 未选中时边框透明
                    setBorderColor(Color.TRANSPARENT)
                }
            }
        }

        override fun initItemClick(holder: ItemViewHolder, binding: ItemReadStyleBinding) {

            // 设置点击事件
            binding.ivStyle.setOnClickListener {
                val oldStyleSelect = ReadBookConfig.styleSelect
                val newStyleSelect = holder.layoutPosition
                // Clicking the style already selected returns here, so no redraw, event, flag
                // change or dismissal happens.
                if (newStyleSelect == oldStyleSelect) return@setOnClickListener
                ReadBookConfig.styleSelect = newStyleSelect
                refreshStyleState()
                // Both the previous and the new item are redrawn so the old border is cleared and
                // the new one drawn.
                notifyItemChanged(oldStyleSelect)
                notifyItemChanged(newStyleSelect)
                postEvent("upConfig", true)
                // The flag is set when moving onto the night style and cleared when leaving it.
                when (darkModeIndex) {
                    newStyleSelect -> AppConfig.setSpecialStyleSelected(true)
                    oldStyleSelect -> AppConfig.setSpecialStyleSelected(false)
                }
                // Dismissal is posted so it runs after the click handler and item updates have
                // returned.
                holder.itemView.post { dismiss() }
            }
        }
    }

    private class BindingFactory : (Fragment) -> DialogReadBookTomatoStyleBinding {
        override fun invoke(fragment: Fragment): DialogReadBookTomatoStyleBinding {
            return DialogReadBookTomatoStyleBinding.bind(fragment.requireView())
        }
    }
}
