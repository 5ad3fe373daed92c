/*
 * Puts a Wi-Fi address on the WifiManager shadow before the activity is created. It then checks
 * that the screen shows that address with port 1122 and that clicking the next row copies the
 * address to the clipboard. StartedServices.run follows each step that involves the service, and
 * runs once more after destroy.
 */
package io.legado.app.ui.book.import_.wifi

import android.content.ClipboardManager
import android.net.wifi.WifiManager
import android.view.ViewGroup
import android.widget.TextView
import io.legado.app.StartedServices
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class WifiBookActivityTest {

    @Test
    fun screenShowsTheAddressTheServiceTakesAndCopiesIt() {
        val controller = Robolectric.buildActivity(WifiBookActivity::class.java)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        // The connection info is set before setup(), so that it is already in place when the
        // activity is created.
        shadowOf(controller.get().getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val activity = controller.setup().get()
        // The rows are children of the content root. Index 1 shows the address and index 2 copies
        // it.
        val rows = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val address = rows.getChildAt(1) as TextView
        StartedServices.run()
        // The address text appears only after the started service has run, which is why waitFor
        // follows StartedServices.run.
        waitFor { address.text == "http://192.168.1.23:1122" }
        rows.getChildAt(2).performClick()
        StartedServices.run()
        assertEquals(address.text, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        controller.destroy()
        StartedServices.run()
    }
}
