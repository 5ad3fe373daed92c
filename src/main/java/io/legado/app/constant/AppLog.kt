package io.legado.app.constant

import android.util.Log

/** The app's log: the last entries kept in memory, each also written to logcat. */
object AppLog {

    private val mLogs = ArrayList<Triple<Long, String, Throwable?>>()

    /**
     * A copy taken under the lock; later put calls don't change it.
     */
    val logs: List<Triple<Long, String, Throwable?>> get() = synchronized(mLogs) { mLogs.toList() }

    @JvmStatic
    @JvmOverloads
    fun put(message: String?, throwable: Throwable? = null) {
        synchronized(mLogs) {
            // Newest first. The oldest entry is dropped before adding once there are 101, so at
            // most 101 are kept.
            if (mLogs.size > 100) mLogs.removeAt(mLogs.lastIndex)
            mLogs.add(0, Triple(System.currentTimeMillis(), message ?: "", throwable))
        }
        Log.e("AppLog", message, throwable)
    }
}
