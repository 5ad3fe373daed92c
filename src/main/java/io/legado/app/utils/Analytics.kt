/*
 * Reports page views and custom events to MobclickAgent and logs each one through LogUtils under
 * eventTag. fragmentStart and pageStart open a page with onPageStart and also send an "exposure"
 * event through PageExposure. fragmentEnd and pageEnd close the page under the same name, so each
 * start needs a matching end. Every custom event, including exposure and error reports, goes
 * through sendEvent, which adds the shared uuid to any non-empty attribute map.
 */
package io.legado.app.utils

import android.app.Application
import android.os.Build
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import io.legado.app.App
import java.util.HashMap

object Analytics {

    val appContext: Application = App.instance

    object PageExposure {

        /**
         * A null pageName leaves the map empty, so no exposure event is sent at all.
         */
        fun reportExposure(pageName: String?) {
            val attr = HashMap<String, Any?>()
            pageName?.let {
                attr["page"] = it
            }
            if (attr.isNotEmpty()) {
                sendEvent("exposure", attr)
            }
        }

    }

    object ErrorReporter {

        fun reportError(targetName: String?, errorMsg: String?) {
            val attr = HashMap<String, Any?>()
            attr["page"] = targetName
            // error_msg joins the page, the message and a semicolon-separated device description
            // in which each supported 32-bit and 64-bit ABI is its own entry.
            val msg = "page:$targetName; msg:$errorMsg; device_info:"
            val device_info = buildString {
                append("Build.VERSION.RELEASE:${Build.VERSION.RELEASE};")
                append("Build.VERSION.SDK_INT:${Build.VERSION.SDK_INT};")
                append("Build.MODEL:${Build.MODEL};")
                append("Build.BRAND:${Build.BRAND};")
                append("Build.MANUFACTURER:${Build.MANUFACTURER};")
                for (abi in Build.SUPPORTED_32_BIT_ABIS) {
                    append("Build.SUPPORTED_32_BIT_ABIS:${abi};")
                }
                for (abi in Build.SUPPORTED_64_BIT_ABIS) {
                    append("Build.SUPPORTED_64_BIT_ABIS:${abi};")
                }
                append("Build.FINGERPRINT:${Build.FINGERPRINT};")
            }
            attr["error_msg"] = msg + device_info
            if (attr.isNotEmpty()) {
                sendEvent("error", attr)
            }
        }

    }

    val eventTag: String = "UMEvent"

    /**
     * Read only at send time, so events sent before it is assigned carry "uuid" mapped to null.
     */
    var uuid: String? = null

    // 页面访问统计
    fun fragmentEnd(fragment: Fragment) {
        // The page name is the class's simple name, so all instances of one fragment class report
        // as the same page.
        val fragmentName = fragment.javaClass.simpleName
        MobclickAgent.onPageEnd(fragmentName)
        LogUtils.d(eventTag, "onFragmentEnd:$fragmentName")
    }

    // 页面访问统计
    fun pageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
        LogUtils.d(eventTag, "onFragmentEnd:$pageName")
    }

    // 页面访问统计
    fun fragmentStart(fragment: Fragment) {
        val fragmentName = fragment.javaClass.simpleName
        MobclickAgent.onPageStart(fragmentName)
        PageExposure.reportExposure(fragmentName)
        LogUtils.d(eventTag, "onFragmentStart:$fragmentName")
    }

    // 页面访问统计
    fun pageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
        PageExposure.reportExposure(pageName)
        LogUtils.d(eventTag, "onFragmentStart:$pageName")
    }

    /**
     * Even a null valueValue makes the map non-empty, so sendEvent still takes the attribute path
     * and adds uuid.
     */
    fun sendEventWithValue(eventKey: String, keyValue: String, valueValue: Any?) {
        val attr = HashMap<String, Any?>()
        attr[keyValue] = valueValue
        sendEvent(eventKey, attr)
    }

    /**
     * Adds "uuid" to the caller's own map. An empty map goes to onEvent without attributes and
     * without uuid.
     */
    fun sendEvent(eventKey: String, attr: HashMap<String, Any?>) {
        if (!attr.isEmpty()) {
            attr.put("uuid", uuid)
            LogUtils.d(eventTag, "sendEvent eventKey：" + eventKey + " attr:" + attr.toString())
            MobclickAgent.onEventObject(appContext, eventKey, attr)
        } else {
            MobclickAgent.onEvent(appContext, eventKey)
            LogUtils.d(eventTag, "sendEvent eventKey：" + eventKey)
        }
    }

}
