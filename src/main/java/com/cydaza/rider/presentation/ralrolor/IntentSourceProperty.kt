/*
 * Delegate that returns the string extra under a key from an Activity's intent, looked up again on
 * each property read.
 */
package com.cydaza.rider.presentation.ralrolor

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IntentSourceProperty(
    private val activity: Activity,
    private val key: String
) : ReadOnlyProperty<Any, String> {

    /**
     * Because String::class is compared against itself, the result always comes from
     * getStringExtra, and orEmpty turns a null intent or absent extra into an empty string.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        when (String::class) {
            Boolean::class -> activity.intent?.getBooleanExtra(key, false) as String
            String::class -> activity.intent?.getStringExtra(key).orEmpty()
            Long::class -> activity.intent?.getLongExtra(key, 0L) as String
            Int::class -> activity.intent?.getIntExtra(key, 0) as String
            else -> error("Argument type no defined yet")
        }
}
