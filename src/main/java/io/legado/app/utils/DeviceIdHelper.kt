/*
 * Holds one device id for the whole process. The first helper built fills it, and later helpers
 * keep the stored value.
 */
package io.legado.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/** Reads the device id (Settings.Secure.ANDROID_ID, else a random UUID) once into [deviceId]. */
class DeviceIdHelper(context: Context) {
    init {
        // Only the first constructor call reads Settings. The private setter leaves this init as
        // the only writer.
        if (deviceId.isEmpty()) {
            @SuppressLint("HardwareIds")
            val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A null or blank ANDROID_ID falls back to a new UUID, which is kept only in memory.
            deviceId = id?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        }
    }

    companion object {
        var deviceId: String = ""
            private set
    }
}
