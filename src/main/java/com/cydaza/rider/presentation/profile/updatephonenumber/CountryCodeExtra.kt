/*
 * Provides a String property delegate that reads a named extra from the activity's current intent
 * on every property access, with no caching between reads.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class CountryCodeExtra(private val activity: Activity, private val extra: String) : ReadOnlyProperty<Any, String> {
    // Reads the intent extra according to the property type, which is always String here.
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        val type: KClass<*> = String::class
        return when (type) {
            Boolean::class -> activity.intent?.getBooleanExtra(extra, false) as String
            // A null intent and a missing extra both give an empty string, so the delegated
            // property never returns null.
            String::class -> activity.intent?.getStringExtra(extra) ?: ""
            Long::class -> activity.intent?.getLongExtra(extra, 0L) as String

            Int::class -> activity.intent?.getIntExtra(extra, 0) as String

            else -> error("Argument type no defined yet")
        }
    }
}
