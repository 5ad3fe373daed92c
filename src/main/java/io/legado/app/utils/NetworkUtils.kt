/*
 * Reduces the active network to a small code that NetworkStateObserver's listeners also receive.
 */
package io.legado.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /** -1 no network, 0 mobile or other, 1 Wi-Fi. */
    @JvmStatic
    fun getNetworkState(context: Context): Int {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return -1
        // No active network, or no capabilities for it, counts as none. Ethernet, having no Wi-Fi
        // transport, gives 0.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return -1
        return if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 1 else 0
    }

    @JvmStatic
    fun isAvailable(context: Context): Boolean = getNetworkState(context) != -1
}
