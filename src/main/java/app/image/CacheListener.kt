package app.image

import cachekey.Key

/**
 * CachingDelegate calls onHit or onMiss after each get and onPut before each put.
 */
interface CacheListener<K> {

    fun onHit(key: Key)

    fun onPut(key: Key)

    fun onMiss(key: Key)
}
