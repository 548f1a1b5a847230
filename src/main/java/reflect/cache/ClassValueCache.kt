package reflect.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.CacheByClass

/**
 * A [CacheByClass] that computes a value once per class and keeps it in a [ConcurrentHashMap].
 */
internal class ClassValueCache<V : Any>(private val compute: (Class<*>) -> V) : CacheByClass<V>() {
    /**
     * Stores one value per class; entries are never removed here.
     */
    val cache: ConcurrentHashMap<Class<*>, V> = ConcurrentHashMap<Class<*>, V>()

    override fun a(key: Class<*>): V {
        // With a concurrent map, compute may run more than once under a race, but only the first
        // stored value is kept and returned.
        return cache.getOrPut(key) { compute(key) }
    }
}
