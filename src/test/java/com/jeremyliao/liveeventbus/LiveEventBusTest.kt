/*
 * Checks that a plain observer sees only values posted after it subscribes, that a sticky observer
 * also gets the value posted earlier, and that neither gets values once the owner is destroyed.
 */
package com.jeremyliao.liveeventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventBusTest {

    private class Owner : LifecycleOwner {
        /**
         * LifecycleRegistry lets the test drive the owner's state by hand.
         */
        override val lifecycle = LifecycleRegistry(this)
    }

    @Test
    fun plainAndStickyEventsReachLiveObserversOnly() {
        // "old" is posted before any observer exists, so only the sticky observer can receive it.
        LiveEventBus.get("t").post("old")
        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
        val plain = ArrayList<Any?>()
        val sticky = ArrayList<Any?>()
        LiveEventBus.get("t").observe(owner) { plain.add(it) }
        LiveEventBus.get("t").observeSticky(owner) { sticky.add(it) }
        LiveEventBus.get<String>("t").post("new")
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        // Posted after DESTROYED, "late" must reach neither list.
        LiveEventBus.get("t").post("late")
        assertEquals(listOf("new"), plain)
        assertEquals(listOf("old", "new"), sticky)
    }
}
