/*
 * Logs Wi-Fi events to standard output, choosing a branch by the broadcast action. Signal-strength
 * changes do nothing, network-state changes print a message per NetworkInfo state, and Wi-Fi
 * on/off changes print which way it switched. No state is kept between broadcasts.
 */
package io.legado.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager

class WifiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Kotlin's equals on the nullable action returns false for null, so an intent without an
        // action falls through every branch.
        if (intent.action.equals("android.net.wifi.RSSI_CHANGED")) {

//信号改变
        } else if (intent.action.equals("android.net.wifi.STATE_CHANGE")) {
            println("网络状态改变")
            // A missing extra stays null, and the safe-call checks below then match no state.
            val info: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo?
            if (info?.state== NetworkInfo.State.DISCONNECTED) {

                println("系统关闭wifi")
            }
            if (info?.state== NetworkInfo.State.DISCONNECTING) {

                println("连接到wifi网络ing")
            }
            if (info?.state== NetworkInfo.State.CONNECTED) {

                println("系统关闭wifi")
            }
        } else if (intent.action== WifiManager.WIFI_STATE_CHANGED_ACTION) {
            // When the extra is absent the default WIFI_STATE_DISABLED is used, so a missing value
            // logs as Wi-Fi being turned off.
            val wifistate = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_DISABLED
            )
            // Enabling, disabling and unknown states match neither branch and log nothing.
            if (wifistate== WifiManager.WIFI_STATE_DISABLED) {
                println("系统关闭wifi")
            } else if (wifistate == WifiManager.WIFI_STATE_ENABLED) {
                println("系统开启wifi")
            }
        }
    }
}
