/*
 * The application publishes itself as instance and sets up appCtx and Fresco before any screen
 * starts.
 */
package io.legado.app

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import splitties.init.injectAsAppCtx

class App : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }

    override fun onCreate() {
        // Runs before super.onCreate, so appCtx is already set while super.onCreate runs.
        injectAsAppCtx()
        super.onCreate()
        instance = this
        Fresco.initialize(this)
    }
}
