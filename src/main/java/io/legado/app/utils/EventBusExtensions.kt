/*
 * Lets activities and fragments subscribe to one or more string tags of LiveEventBus with a typed
 * callback, and lets any code post by tag. Every observe variant goes through the internal
 * observe, which registers the same callback once for each tag, tied to the given lifecycle owner.
 * Sticky variants also deliver the last value posted before subscribing.
 */
package io.legado.app.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

fun postEvent(tag: String, value: Any) {
    LiveEventBus.get(tag).post(value)
}

@PublishedApi
internal fun <EVENT> observe(
    owner: LifecycleOwner, type: Class<EVENT>, tags: Array<out String>, sticky: Boolean,
    observer: (EVENT) -> Unit
) = tags.forEach {
    val bus = LiveEventBus.get(it, type)
    if (sticky) bus.observeSticky(owner, observer) else bus.observe(owner, observer)
}

inline fun <reified EVENT> AppCompatActivity.observeEvent(vararg tags: String, noinline observer: (EVENT) -> Unit) =
    observe(this, EVENT::class.java, tags, false, observer)

inline fun <reified EVENT> AppCompatActivity.observeEventSticky(vararg tags: String, noinline observer: (EVENT) -> Unit) =
    observe(this, EVENT::class.java, tags, true, observer)

/** Fragments observe with their view's lifecycle. */
inline fun <reified EVENT> Fragment.observeEvent(vararg tags: String, noinline observer: (EVENT) -> Unit) =
    observe(viewLifecycleOwner, EVENT::class.java, tags, false, observer)

inline fun <reified EVENT> Fragment.observeEventSticky(vararg tags: String, noinline observer: (EVENT) -> Unit) =
    observe(viewLifecycleOwner, EVENT::class.java, tags, true, observer)
