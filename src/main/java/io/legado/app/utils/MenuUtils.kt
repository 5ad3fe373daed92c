/*
 * Tints the icons of a menu's top-level items to match a theme. Dark uses white, Light uses black,
 * and any other theme uses ThemeColorUtils' auto primary text colour. Items that require overflow
 * always get the primaryText colour instead. Optional icons are forced visible on a MenuBuilder so
 * that icons in the overflow list are shown. Items inside submenus are not visited.
 */
package io.legado.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.content.ContextCompat
import app.theme.ThemeColorUtils
import io.legado.app.R
import io.legado.app.constant.Theme

object MenuUtils {

    @SuppressLint("RestrictedApi")
    fun tintMenuIcons(menu: Menu, context: Context, theme: Theme) {
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        val primaryThemeIconColor = ContextCompat.getColor(context, R.color.primaryText)
        val nonPrimaryThemeIconColor = ContextCompat.getColor(context, R.color.primaryText)
        val autoIconColor = ThemeColorUtils.getAutoPrimaryTextColor(context)
        val desiredIconColor = when (theme) {
            Theme.Dark -> ContextCompat.getColor(context, R.color.md_white_1000)
            Theme.Light -> ContextCompat.getColor(context, R.color.md_black_1000)
            else -> autoIconColor
        }
        for (i in 0 until menu.size()) {
            // The cast throws ClassCastException for any item that is not an AppCompat
            // MenuItemImpl.
            val menuItem = menu.getItem(i) as MenuItemImpl
            val drawable = menuItem.icon
            if (drawable != null) {
                if (menuItem.requiresOverflow())
                    DrawableTinter.tint(drawable, primaryThemeIconColor)
                else
                    DrawableTinter.tint(drawable, desiredIconColor)
            }
        }
    }

    /**
     * Passing Theme.Auto sends the else branch to the auto primary text colour.
     */
    fun tintMenuIconsAuto(menu: Menu, context: Context) {
        tintMenuIcons(menu, context, Theme.Auto)
    }

}
