package io.legado.app.help

import java.util.concurrent.ConcurrentHashMap

/** Values kept for the app's run, by key. */
object CacheManager {

    private val memory = ConcurrentHashMap<String, Any>()

    /**
     * Returns null for a key never stored; ConcurrentHashMap allows reads from any thread.
     */
    fun getFromMemory(key: String): Any? = memory[key]
}
