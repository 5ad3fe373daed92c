package io.legado.app

import android.app.Service
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Robolectric only records startService/stopService; this does the system's part: it creates each
 * started service once, hands it every start intent and destroys it when it is stopped.
 */
object StartedServices {
    /**
     * Keyed by class name, so there is one instance per service class.
     */
    private val running = LinkedHashMap<String, ServiceController<out Service>>()

    /**
     * Null when no service of that class is running.
     */
    fun <T : Service> get(type: Class<T>): T? = type.cast(running[type.name]?.get())

    @Suppress("UNCHECKED_CAST")
    fun run() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Recorded starts are consumed in the order they were made.
            val intent = app.nextStartedService ?: break
            // An intent with no component is skipped.
            val name = intent.component?.className ?: continue
            // Created only once; each later start only calls onStartCommand.
            running.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }.withIntent(intent).startCommand(0, 0)
        }
        // Stops are handled after starts, so a service started and stopped in one pass is created,
        // started, then destroyed.
        while (true) {
            val intent = app.nextStoppedService ?: break
            // A stop for a service that is not running is ignored.
            running.remove(intent.component?.className)?.destroy()
        }
        // Services that stopped themselves are destroyed and dropped.
        running.entries.removeAll { (_, service) ->
            shadowOf(service.get()).isStoppedBySelf.also { if (it) service.destroy() }
        }
    }
}
