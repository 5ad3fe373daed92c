/*
 * Lets the user pick one of two novel groups, stored through AppConfig.setSex as 1 or 0, and
 * traditional or simplified script, set through ChineseConverter.setTraditional, before it opens
 * MainActivity. Each option has an image and a label that run the same handler. Every tap writes
 * the setting and flips isSelected, so only one view of each pair shows as chosen.
 */
package io.legado.app.ui.welcome

import android.content.Intent
import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityGuideBinding
import io.legado.app.ui.main.MainActivity
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.StatusBarUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding
import app.theme.getBackgroundColor

class GuideActivity : BaseActivity<ActivityGuideBinding>() {


    override val binding by viewBinding(ActivityGuideBinding::inflate)

    override fun initStatusBar() {
        StatusBarUtils.enterFullScreen(this)
        StatusBarUtils.setStatusBarColorAuto(
            this,
            getBackgroundColor(),
            true,
            fullScreen
        )
        upNavigationBarColor()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The defaults (1 and traditional script) are written here and not only on click. A user
        // who taps start at once still has both settings stored.
        binding.male.isSelected = true
        AppConfig.setSex(1)
        ChineseConverter.setTraditional(true)
        // The image and the label of each option have matching bodies, so change both listeners
        // together.
        binding.imgMaleNovel.setOnClickListener {
            binding.female.isSelected = false
            binding.male.isSelected = true
            AppConfig.setSex(1)
        }
        binding.male.setOnClickListener {
            binding.female.isSelected = false
            binding.male.isSelected = true
            AppConfig.setSex(1)
        }
        binding.imgFemaleNovel.setOnClickListener {
            binding.male.isSelected = false
            binding.female.isSelected = true
            AppConfig.setSex(0)
        }
        binding.female.setOnClickListener {
            binding.male.isSelected = false
            binding.female.isSelected = true
            AppConfig.setSex(0)
        }
        // Only the traditional view is marked at start, to match setTraditional(true) above; the
        // simplified view starts unselected.
        binding.traditionalChinese.setSelected(true)
        binding.traditionalChinese.setOnClickListener {
            binding.simplifiedChinese.setSelected(false)
            binding.traditionalChinese.setSelected(true)
            ChineseConverter.setTraditional(true)
        }
        binding.simplifiedChinese.setOnClickListener {
            binding.traditionalChinese.setSelected(false)
            binding.simplifiedChinese.setSelected(true)
            ChineseConverter.setTraditional(false)
        }
        binding.start.setOnClickListener {
            // finish takes the guide off the back stack, so Back from MainActivity doesn't return
            // here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }
}
