package io.legado.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): not a test, so surefire's default includes leave it out.
 * `mvn -o -B test -Dtest=StartApp [-Dstart.activity=CLASS] [-Dstart.extras=k=v,k=v] [-Dstart.click=TEXT] [-Dstart.png=PATH]`
 * opens the manifest's launcher activity (or start.activity with the string extras), idles until
 * the screen has loaded, prints the texts on it and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        startApiStandIn()
        // -Dstart.before=CLASS runs a Runnable of the test sources first (e.g. puts a book in the database).
        System.getProperty("start.before")?.takeIf { it.isNotBlank() }?.let { (Class.forName(it).getDeclaredConstructor().newInstance() as Runnable).run() }
        val app = RuntimeEnvironment.getApplication()
        // An explicit start.activity wins; otherwise the launcher intent, whose !! fails if the
        // manifest has none.
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Entries without '=' are skipped. Only the first '=' splits, so "a=b=c" gives a -> "b=c".
        // Every value is a string.
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // A stack of screens; the last one is the one shown.
        val screens = mutableListOf(Robolectric.buildActivity(type, intent).setup())
        var activity = screens.last().get()
        var root = activity.window.decorView
        // Lets the screen load before any text is looked for.
        idle()
        // -Dstart.click=TEXT taps the view showing TEXT (a main tab, a row) once the screen is up;
        // TEXT>TEXT2 taps one after the other. A screen a tap opens is started and shown instead (the
        // one below pauses and stops); ~TEXT long-presses; < is the back key (a screen it closes gives
        // way to the one below).
        System.getProperty("start.click")?.split('>')?.filter { it.isNotBlank() }?.forEach { text ->
            if (text == "<" && screens.size > 1) {
                // "<" counts as back only with a screen below; otherwise it is looked up as text
                // like any other entry.
                @Suppress("DEPRECATION") activity.onBackPressed()
                // Only a finishing activity is torn down; otherwise the same screen stays.
                if (activity.isFinishing) {
                    screens.removeAt(screens.lastIndex).pause().stop().destroy()
                    // The screen below was stopped when this one opened, so it restarts and
                    // resumes.
                    activity = screens.last().restart().resume().get()
                    root = activity.window.decorView
                }
                idle()
                return@forEach
            }
            val long = text.startsWith('~')
            var view = find(root) { it is TextView && it.text.toString() == text.removePrefix("~") }
            // Climbs to the nearest clickable ancestor, since a label's own view may not take
            // taps. If none is found, nothing is tapped.
            while (view != null && !(if (long) view.isLongClickable else view.isClickable)) view = view.parent as? View
            if (long) view?.performLongClick() else view?.performClick()
            idle()
            // Takes only the next recorded start; each tap can open at most one screen.
            shadowOf(activity).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val nextType = Class.forName(next.component!!.className) as Class<Activity>
                // The covered screen pauses and stops, as it would on a device.
                screens.last().pause().stop()
                screens += Robolectric.buildActivity(nextType, next).setup()
                activity = screens.last().get()
                root = activity.window.decorView
                idle()
            }
        }
        println("== ${activity.javaClass.name}")
        texts(root).forEach { println(it) }
        val png = File(System.getProperty("start.png") ?: "target/screen.png").absoluteFile
        // A zero width or height would make createBitmap throw, so each is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Real pixels need the NATIVE graphics mode set on the class.
        root.draw(Canvas(bitmap))
        // Creates the parent folders, such as target for the default path.
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $png")
    }

    private fun idle() {
        // start.wait is in milliseconds (default 3000). Each idle lasts that long in full, even
        // when nothing is pending.
        val end = System.currentTimeMillis() + (System.getProperty("start.wait") ?: "3000").toLong()
        while (System.currentTimeMillis() < end) {
            // The clock moves with real time, so delayed work (progress ticks, timers) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Services started during the wait get their lifecycle calls on each step.
            StartedServices.run()
            // The looper advances 50 ms and the thread sleeps 50 ms, so the looper keeps pace with
            // wall time.
            Thread.sleep(50)
        }
    }

    /**
     * Depth first: the view itself, then its children in order; the first match wins.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun texts(view: View): List<String> = when {
        // Hidden subtrees, whether GONE or INVISIBLE, are left out.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are skipped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Hook for the API stand-in of stubs/: start it here on loopback and set the
     * system property legado.api.url to its address, so the screens' requests go to it.
     */
    private fun startApiStandIn() = app.remote.api.ApiStandIn.start()
}
