package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.text.format.Formatter
import io.legado.app.R
import io.legado.app.receiver.NetworkChangedListener
import io.legado.app.utils.postEvent
import io.legado.app.utils.sendToClip
import io.legado.app.utils.toastOnUi

/**
 * The Wi-Fi transfer service: while it runs, [hostAddress] is the phone's address on the Wi-Fi
 * (kept up to date when the network changes, and posted as event webService). Action
 * "copyHostAddress" puts it on the clipboard.
 * It serves no pages yet.
 */
class WebService : Service() {

    /**
     * The companion values outlive the service; isRun is true only between onCreate and onDestroy.
     */
    companion object {
        const val PORT = 1122
        var isRun = false
        var hostAddress = ""
    }

    private val networkChangedListener = NetworkChangedListener(this)
    private val receiver = networkChangedListener.NetworkChangedReceiver()

    override fun onCreate() {
        super.onCreate()
        isRun = true
        upHostAddress()
        // The address is set once at creation above, and then again on every network change
        // through this callback.
        networkChangedListener.onChangedCallback = ::upHostAddress
        registerReceiver(receiver, receiver.intentFilter)
    }

    private fun upHostAddress() {
        @Suppress("DEPRECATION")
        val ip = networkChangedListener.wifiManager.connectionInfo?.ipAddress ?: 0
        @Suppress("DEPRECATION")
        hostAddress = "http://${Formatter.formatIpAddress(ip)}:$PORT"
        postEvent("webService", hostAddress)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "copyHostAddress") {
            sendToClip(hostAddress)
            toastOnUi(R.string.host_address_copied)
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate; a second unregister would throw.
        unregisterReceiver(receiver)
        isRun = false
    }

    override fun onBind(intent: Intent?) = null
}
