// Replaces LiveEventBus (com.jeremyliao:live-event-bus-x, served by no registry here): the members
// the app calls. Events go through one LiveData per key, so they reach only observers whose
// lifecycle is started and stop once it is destroyed; observe() skips what was posted before it,
// observeSticky() also gets the last event posted.
package com.jeremyliao.liveeventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object LiveEventBus {

    private val bus = HashMap<String, Observable<*>>()

    @JvmStatic
    fun get(key: String): Observable<Any?> = get<Any?>(key)

    @JvmStatic
    @JvmName("getOf")
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): Observable<T> = synchronized(bus) {
        bus.getOrPut(key) { Observable<T>() } as Observable<T>
    }

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): Observable<T> = get<T>(key)

    class Observable<T> internal constructor() {

        private class Event<T>(val id: Int, val value: T)

        private val liveData = MutableLiveData<Event<T>>()
        private var lastId = 0

        fun post(value: T) {
            val event = synchronized(this) { Event(++lastId, value) }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = event
            } else {
                Handler(Looper.getMainLooper()).post { liveData.value = event }
            }
        }

        fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            val after = synchronized(this) { lastId }
            // Only started observers receive events here. LiveEventBus by default also delivers to
            // observers that are created but not yet started.
            liveData.observe(owner) { if (it.id > after) observer.onChanged(it.value) }
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
            liveData.observe(owner) { observer.onChanged(it.value) }
        }
    }
}
