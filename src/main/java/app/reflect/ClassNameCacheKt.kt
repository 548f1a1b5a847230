/*
 * Caches each class's name from Locks.className in a map built by Locks.concurrentMap. A name is
 * computed and stored on its first lookup.
 */
package app.reflect

import app.runtime.Locks
import kotlin.reflect.KClass

/** CacheKey: [KClass]. CacheValue: [String] */
private val nameCache: MutableMap<KClass<*>, String> = Locks.concurrentMap()

val KClass<*>.cachedName: String
    get() = nameCache[this] ?: computeName()

private fun KClass<*>.computeName(): String =
        Locks.className(this).also { nameCache[this] = it }
