/*
 * Holds lazily fetched connectivity and Wi-Fi system services for a WebService. It also offers an
 * inner broadcast receiver that passes connectivity-change broadcasts to one optional callback.
 * The receiver only builds its intent filter, so it must be registered with that filter before
 * anything arrives.
 */
package io.legado.app.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import io.legado.app.service.WebService

@SuppressLint("ObsoleteSdkInt")
class NetworkChangedListener(val context: WebService) {
    /**
     * Read on every broadcast, so it can be swapped at any time; while null, broadcasts are
     * received but ignored.
     */
    var onChangedCallback: (() -> Unit)? = null

    val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    val wifiManager by lazy {
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Inner so that onReceive can reach the outer listener's callback.
     */
    inner class NetworkChangedReceiver : BroadcastReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        override fun onReceive(context: Context, intent: Intent) {
            onChangedCallback?.invoke()
        }
    }

}
