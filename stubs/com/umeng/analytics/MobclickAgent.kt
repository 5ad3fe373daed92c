// Replaces Umeng's analytics agent (com.umeng.analytics.MobclickAgent, not served by Maven Central):
// a plain stand-in that records nothing.
package com.umeng.analytics

import android.content.Context

/**
 * Records nothing here; Umeng's agent reports these pages and events.
 */
object MobclickAgent {
    @JvmStatic
    fun onPageStart(page: String) {}

    @JvmStatic
    fun onPageEnd(page: String) {}

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {}

    @JvmStatic
    fun onEventObject(context: Context, eventId: String, map: Map<String, Any?>) {}
}
