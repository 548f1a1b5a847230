/*
 * A property delegate that reads a String intent extra by key on every access. A null intent or a
 * missing extra gives "".
 */
package com.cydaza.rider.presentation.location

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ScreenExtraDelegate (
    private val activity: Activity,
    private val key: String
) : ReadOnlyProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return activity.intent?.getStringExtra(key) ?: ""
    }
}
