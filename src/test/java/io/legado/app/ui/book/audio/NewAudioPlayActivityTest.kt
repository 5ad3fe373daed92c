/*
 * Plays the audio book saved by SaveAudioBook in NewAudioPlayActivity and checks that each control
 * reaches AudioPlayModel, the AudioPlayService player and the screen. The helpers advance
 * Robolectric's main looper and then run StartedServices, so the work the activity posts and the
 * service's commands both get done. waitFor repeats that until a condition holds or 20 seconds
 * pass. AudioPlayModel is shared static state, so stop() stops it and resets its speed and book
 * after each test.
 */
package io.legado.app.ui.book.audio

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.litao.slider.NiftySlider
import io.legado.app.R
import io.legado.app.StartedServices
import io.legado.app.data.appDb
import io.legado.app.model.AudioPlayModel
import io.legado.app.service.AudioPlayService
import io.legado.app.utils.getPrefLong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NewAudioPlayActivityTest {

    /**
     * This is read again on each use, so it throws as soon as the service is not running.
     */
    private val player get() = StartedServices.get(AudioPlayService::class.java)!!.player

    /**
     * One tick moves the main looper's clock by millis and runs StartedServices. It then sleeps 5
     * ms of real time so that background work also gets time to run.
     */
    private fun step(millis: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        StartedServices.run()
        Thread.sleep(5)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            // The failure message carries the model status, the chapter index and the player's
            // playWhenReady, so a timeout shows where playback stood.
            check(System.currentTimeMillis() < end) { "timed out: status ${AudioPlayModel.status}, index ${AudioPlayModel.durChapterIndex}, service ${StartedServices.get(AudioPlayService::class.java)?.player?.playWhenReady}" }
            step()
        }
    }

    private fun open(): NewAudioPlayActivity {
        // Each call saves the album again and opens the player by its book url. It returns only
        // once status is 1 and the player reports isPlaying.
        val bookUrl = SaveAudioBook.save()
        val activity = Robolectric.buildActivity(NewAudioPlayActivity::class.java, Intent().putExtra("bookUrl", bookUrl)).setup().get()
        waitFor { AudioPlayModel.status == 1 && StartedServices.get(AudioPlayService::class.java)?.player?.isPlaying == true }
        return activity
    }

    /**
     * createdFromResId is the drawable resource that the play button currently shows, and it is
     * compared below against the play and suspend icons.
     */
    private fun iconOf(activity: NewAudioPlayActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.iv_play)!!.drawable).createdFromResId

    /**
     * Searches the view tree depth-first for the first TextView whose text equals text exactly,
     * and returns null when none matches.
     */
    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @After
    fun stop() {
        // Stopping and clearing the shared model here keeps one test's playback from carrying over
        // into the next test.
        AudioPlayModel.stop()
        AudioPlayModel.playSpeed = 1f
        AudioPlayModel.book = null
        Thread.sleep(300) // the last progress writes to the database end before the next test saves the book
        StartedServices.run()
    }

    @Test
    fun playPauseResumeAndNextChangeTheServiceAndTheScreen() {
        val activity = open()
        val chapterName = activity.findViewById<TextView>(R.id.tv_chapter_name)!!
        // Episode names are 1-based, so index 0 shows 第1集.
        assertEquals("星河长明 有声版 第${AudioPlayModel.durChapterIndex + 1}集", chapterName.text)
        assertEquals(R.drawable.icon_player_suspend, iconOf(activity))

        // The service takes each command at once (no clock moves): Robolectric's audio track plays a
        // chapter through within a second, so a chapter end could otherwise come first.
        activity.findViewById<View>(R.id.iv_play)!!.performClick()
        StartedServices.run()
        // Five 50 ms ticks let the pause reach the model, the player and the icon before the
        // asserts.
        repeat(5) { step() }
        assertEquals(3, AudioPlayModel.status)
        assertFalse(player.playWhenReady)
        assertEquals(R.drawable.icon_player_play, iconOf(activity))

        activity.findViewById<View>(R.id.iv_play)!!.performClick()
        StartedServices.run()
        // Resume is checked right after StartedServices.run with no looper tick in between, so the
        // model, the player and the icon must already have changed.
        assertEquals(1, AudioPlayModel.status)
        assertTrue(player.playWhenReady)
        assertEquals(R.drawable.icon_player_suspend, iconOf(activity))

        // Track urls end in the 1-based number, so chapter index next is expected to play
        // /9001/${next + 1}.m4a.
        val next = AudioPlayModel.durChapterIndex + 1
        activity.findViewById<View>(R.id.iv_next)!!.performClick()
        StartedServices.run()
        assertTrue(player.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/9001/${next + 1}.m4a"))
        assertEquals("星河长明 有声版 第${next + 1}集", chapterName.text)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun speedAndSleepTimerReachThePlayerAndThePlayedTimeIsKept() {
        val start = SystemClock.elapsedRealtime()
        val activity = open()
        // The speed control appears after a tick. Setting the slider to 1.5 must reach the
        // player's playbackParameters and the 1.5倍速 label.
        activity.findViewById<View>(R.id.tv_speed)!!.performClick()
        step()
        activity.findViewById<NiftySlider>(R.id.speed_slider)!!.value = 1.5f
        waitFor { player.playbackParameters.speed == 1.5f }
        assertEquals("1.5倍速", activity.findViewById<TextView>(R.id.tv_speed)!!.text)

        // 定时 → 自定义 → 0 时 1 分 → 确定 → 确定
        activity.findViewById<View>(R.id.tv_clock)!!.performClick()
        step()
        (find(activity.window.decorView, "自定义")!!.parent as View).performClick()
        step()
        // setDefaultValue(1) picks 1 minute with hours at 0, so once both confirms are pressed the
        // timer label reads 01:00.
        activity.findViewById<NumberWheelView>(R.id.minute_wheel)!!.setDefaultValue(1)
        activity.findViewById<View>(R.id.confirm_text)!!.performClick()
        step()
        activity.findViewById<View>(R.id.confirm_text)!!.performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_clock)!!.text == "01:00" }
        assertTrue(TimerState.isCustomTimeSet)

        // Fifty-eight one-second ticks stay under the minute, so status is still 1. Three more
        // ticks pass it, after which status is 3, playWhenReady is false and the label is back to
        // 定时.
        repeat(58) { step(1000) }
        assertEquals(1, AudioPlayModel.status)
        repeat(3) { step(1000) }
        assertEquals(3, AudioPlayModel.status)
        assertFalse(player.playWhenReady)
        assertEquals("定时", activity.findViewById<TextView>(R.id.tv_clock)!!.text)
        // Today's listening time holds the time played (under Robolectric a chapter ends within a second
        // of real time and the next one buffers, so only part of the minute on the clock plays).
        val played = activity.getPrefLong(SimpleDateFormat("yyyy/MM/dd").format(Date()) + "todayReadTime")
        // The lower bound 1 proves that some time was recorded. The upper bound is the real time
        // elapsed since the test started, which the recorded time cannot exceed.
        assertTrue("$played", played in 1..SystemClock.elapsedRealtime() - start)
    }

    @Test
    fun leavingABookOffTheShelfAndAddingItClosesThePlayer() {
        val activity = open()
        val bookUrl = AudioPlayModel.book!!.bookUrl
        // Finishing with a book that is not on the shelf shows a dialog. Its positive button puts
        // the book on the shelf and lets the activity close.
        activity.finish()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }
}
