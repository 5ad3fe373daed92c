package io.legado.app.ui.welcome

import android.app.Activity
import android.view.View
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.widget.text.ChineseConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    @Test
    fun choicesAreSavedAndStartOpensMain() {
        val activity = Robolectric.setupActivity(GuideActivity::class.java)
        assertEquals(1, AppConfig.gender)
        assertTrue(ChineseConverter.isTraditional)
        click(activity, R.id.female)
        click(activity, R.id.simplified_chinese)
        assertEquals(2, AppConfig.gender)
        assertFalse(ChineseConverter.isTraditional)
        click(activity, R.id.start)
        assertEquals("io.legado.app.ui.main.MainActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
