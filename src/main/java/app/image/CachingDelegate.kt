/*
 * Wraps another cache and reports each access to a listener, then delegates the operation. Both
 * collaborators are held as untyped fields and cast at every use, so each call works only when
 * cache and listener have the type that call expects. get reports onMiss for a null result and
 * onHit otherwise, and put reports onPut before storing. resolveClass instead uses the cache field
 * as a provider to resolve a Java class model by name.
 */
package app.image

import cachekey.Key
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.q_2
import events.EventData
import javamodel.ClassOrigin
import javamodel.JavaClassModel
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.load.java.components.h_2
import lookup.LookupLocation
import reference.ValueReference

class CachingDelegate(
    @JvmField val cache: Any?,
    @JvmField val listener: Any?,
) : Cache<Any?, Any?>, m0_2 {

    /**
     * Puts the provider in the cache slot and h_2.a in the listener slot, which are the types
     * resolveClass casts them to.
     */
    constructor(provider: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2) : this(provider, h_2.a)

    override fun a(value: q_2): EventData {
        val target = cache
        (target as EventData).put(listener as String, value)
        return target
    }

    override fun get(key: Key): ValueReference? {
        return (cache as Cache<*, *>).get(key).also { value ->
            when {
                value == null -> (listener as CacheListener<*>).onMiss(key)
                else -> (listener as CacheListener<*>).onHit(key)
            }
        }
    }

    override fun put(
        key: Key, value: ValueReference,
    ): ValueReference? {
        (listener as CacheListener<*>).onPut(key)
        return (cache as Cache<*, *>).put(key, value)
    }

    fun resolveClass(javaClass: JavaClassModel): e_2? {
        val fqName = javaClass.qualifiedName()
        val origin: ClassOrigin? = ClassOrigin.SOURCE
        var result: e_2? = null
        // never taken: the origin is always SOURCE
        if (origin == null) {
            listener as h_2.a
            return null
        }

        val outer = javaClass.outerClass()
        if (outer != null) {
            // A nested class is looked up by name inside its resolved outer class, so resolution
            // recurses up to the top-level class, and a null at any level gives null.
            val outerClass = resolveClass(outer)
            val scope = outerClass?.O()
            val classifier = scope?.f(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER)
            return classifier as? e_2
        }

        val provider = cache as kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2
        val parent = fqName.parent()
        val fragment: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.l? =
            kotlin.collections.w_2.W(provider.c(parent))
        if (fragment != null) {
            val scope = fragment.k.d
            result = scope.w(javaClass.getName(), javaClass)
        }
        return result
    }
}
