/*
 * Helpers the container calls for class-name keys, a ConcurrentHashMap returned as MutableMap, and
 * an inlined monitor block.
 */
package app.runtime

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Thread-safety helpers of the dependency container.
 */
object Locks {

    fun className(kClass: KClass<*>): String = kClass.java.name

    fun <K, V> concurrentMap(): MutableMap<K, V> = ConcurrentHashMap()

    inline fun <R> synchronized(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)
}
