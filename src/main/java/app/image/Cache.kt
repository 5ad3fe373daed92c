/*
 * Declares key-based get and put over closeable references, plus a nested Marker interface with no
 * members.
 */
package app.image

import com.facebook.cache.common.CacheKey
import com.facebook.common.references.CloseableReference

interface Cache<K, V> {

    fun get(key: CacheKey): CloseableReference<*>?

    fun put(key: CacheKey, value: CloseableReference<*>): CloseableReference<*>?

    interface Marker
}
