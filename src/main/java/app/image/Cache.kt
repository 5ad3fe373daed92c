package app.image

import cachekey.Key
import reference.ValueReference

/**
 * CachingDelegate treats a null from get as a miss.
 */
interface Cache<K, V> {

    fun get(key: Key): ValueReference?

    fun put(key: Key, value: ValueReference): ValueReference?

    interface Marker
}
