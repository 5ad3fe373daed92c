/*
 * Reads theme colours and sizes through Context and Fragment extensions. Background colours start
 * from the theme's android:colorBackground and can be replaced by values saved in the app_themes
 * preferences. The primary colour, the window background and the light/dark test go through
 * ThemeAttrUtils instead. Text colours come from fixed colour resources chosen by whether the
 * background is light, and the ThemeColorUtils object exposes some of these as static calls.
 */
package app.theme

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.theme.attr.ThemeAttrUtils
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.dpToPx

/**
 * 获取主题色
 */
fun Context.getPrimaryColor(): Int {
    return ThemeAttrUtils.getPrimaryColor(this)
}

/**
 * 获取主题色
 */
fun Fragment.getPrimaryColor(): Int {
    return requireContext().getPrimaryColor()
}

/**
 * 获取背景色
 */
fun Context.getBackgroundColor(): Int {
    // A saved backgroundColor preference wins over the theme attribute, which serves only as the
    // default when nothing is saved.
    val sp = getSharedPreferences("app_themes", Context.MODE_PRIVATE)
    val ta =
        theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
    // If reading the attribute throws, 0 is used as the fallback colour.
    var color = try {
        ta.getColor(0, 0)
    } catch (e: Exception) {
        0
    } finally {
        ta.recycle()
    }
    color = sp.getInt("backgroundColor", color)
    return color
}

/**
 * 获取背景色
 */
fun Fragment.getBackgroundColor(): Int {
    return requireContext().getBackgroundColor()
}

/**
 * 获取底部背景色
 */
fun Context.getBottomBackgroundColor(): Int {
    val sp = getSharedPreferences("app_themes", Context.MODE_PRIVATE)
    val ta =
        theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
    var color = try {
        ta.getColor(0, 0)
    } catch (e: Exception) {
        0
    } finally {
        ta.recycle()
    }
    // Uses the same theme default as getBackgroundColor but is overridden by the separate
    // bottomBackground preference.
    color = sp.getInt("bottomBackground", color)
    return color
}

/**
 * 获取窗口背景色
 */
fun Fragment.getFragmentBackgroundColor(): Int {
    // Goes through ThemeAttrUtils and does not read the app_themes preferences.
    return ThemeAttrUtils.getBackgroundColor(requireContext())
}

/**
 * 是否亮色背景
 */
fun Context.isLightBackground(): Boolean {
    // Luminance runs from 0 to 1, so white (1.0) counts as light and black (0.0) as dark.
    return ColorUtils.calculateLuminance(ThemeAttrUtils.getBackgroundColor(this)) >= 0.5
}

/**
 * 获取自适应的主要文字颜色
 */
fun Context.getAutoPrimaryTextColor(): Int {
    return getPrimaryTextColor(isLightBackground())
}

/**
 * 获取主要文字颜色
 */
@ColorInt
fun Context.getPrimaryTextColor(isLight: Boolean): Int {
    return if (isLight) {
        ContextCompat.getColor(this, R.color.md_light_primary_text)
    } else {
        ContextCompat.getColor(this, R.color.md_dark_primary_text)
    }
}

/**
 * 获取自适应次要文字颜色
 */
@ColorInt
fun Context.getSecondaryTextColor(isLight: Boolean): Int {
    return if (isLight) {
        ContextCompat.getColor(this, R.color.md_light_secondary)
    } else {
        ContextCompat.getColor(this, R.color.md_dark_secondary)
    }
}


/**
 * 获取顶栏高度
 */
@SuppressLint("PrivateResource")
fun Context.getAppBarElevation(): Float {
    // A negative configured elevation means the theme decides: start from the Material app bar
    // dimension and let the theme's android:elevation replace it. Otherwise the configured value
    // is taken as dp and converted to pixels.
    return if (AppConfig.appBarElevation < 0) {
        var elevation = resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation)
        val ta =
            theme.obtainStyledAttributes(intArrayOf(android.R.attr.elevation))
        try {
            elevation = ta.getFloat(0, elevation)
        } catch (e: Exception) {
        } finally {
            ta.recycle()
        }
        elevation
    } else
        AppConfig.appBarElevation.dpToPx().toFloat()
}


fun Context.createBackgroundDrawable(): GradientDrawable {
    val bgDrawable = GradientDrawable()
    // This is a rounded 3dp rectangle filled with getBackgroundColor, so a saved backgroundColor
    // preference applies.
    bgDrawable.cornerRadius = 3f.dpToPx().toFloat()
    bgDrawable.setColor(this.getBackgroundColor())
    return bgDrawable
}

/**
 * The helpers above for callers that name them through the class; accent and theme colour are the
 * primary colour.
 */
object ThemeColorUtils {
    @JvmStatic fun getBottomBackgroundColor(context: Context) = context.getBottomBackgroundColor()
    @JvmStatic fun getAutoPrimaryTextColor(context: Context) = context.getAutoPrimaryTextColor()
    @JvmStatic fun getPrimaryTextColor(context: Context, isLight: Boolean) = context.getPrimaryTextColor(isLight)
    @JvmStatic fun primaryColor(context: Context) = context.getPrimaryColor()
    @JvmStatic fun themeColor(context: Context) = context.getPrimaryColor()
    @JvmStatic fun accentColor(context: Context) = context.getPrimaryColor()
    @JvmStatic fun getAccentColor(context: Context) = context.getPrimaryColor()
}
