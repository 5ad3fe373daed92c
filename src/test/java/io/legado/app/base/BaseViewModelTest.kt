/*
 * Checks BaseViewModel.execute and its chained callbacks. A returned value goes to onSuccess, then
 * onFinally. A thrown error goes to onError with its message, then onFinally. The callback that
 * does not apply is never called.
 */
package io.legado.app.base

import android.os.Looper
import io.legado.app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun executeReportsSuccessErrorAndFinally() {
        val vm = BaseViewModel(RuntimeEnvironment.getApplication() as App)
        val ok = ArrayList<String>()
        val failed = ArrayList<String>()
        vm.execute { 42 }.onSuccess { ok.add("success $it") }.onError { ok.add("error") }
            .onFinally { ok.add("finally") }
        vm.execute { error("boom") }.onSuccess { failed.add("success") }
            .onError { failed.add("error ${it.message}") }.onFinally { failed.add("finally") }
        // The callbacks need the main looper pumped. The loop idles it every 10 ms until both
        // lists hold two entries, or five seconds pass.
        val end = System.currentTimeMillis() + 5000
        while ((ok.size < 2 || failed.size < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("success 42", "finally"), ok)
        assertEquals(listOf("error boom", "finally"), failed)
    }
}
