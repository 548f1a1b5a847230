/*
 * Exposes one Intent extra of the host activity as a read-only delegated property. The value is
 * read again on every access, and a missing extra gives false, an empty string or 0.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class IntentExtraDelegate<T : Any>(private val activity: Activity, private val key: String, private val type: KClass<T>) :
    ReadOnlyProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Picks the getter by the requested class; any other class throws IllegalStateException.
        return when (type) {
            Boolean::class -> activity.intent?.getBooleanExtra(key, false) as T
            String::class -> (activity.intent?.getStringExtra(key) ?: "") as T
            Long::class -> activity.intent?.getLongExtra(key, 0) as T
            Int::class -> activity.intent?.getIntExtra(key, 0) as T
            else -> {
                error("Argument type no defined yet")
            }
        }
    }
}
