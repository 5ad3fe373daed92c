/*
 * Callbacks for cache hits, stores and misses, each given the key involved.
 */
package app.image

import com.facebook.cache.common.CacheKey

interface CacheListener<K> {

    fun onHit(key: CacheKey)

    fun onPut(key: CacheKey)

    fun onMiss(key: CacheKey)
}
