/*
 * A property delegate that reads a Boolean intent extra by key on every access, giving false when
 * the extra is absent.
 */
package com.cydaza.rider.presentation.location

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ModeExtraDelegate (
    private val activity: Activity,
    private val key: String
) : ReadOnlyProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return activity.intent?.getBooleanExtra(key, false) as Boolean
    }
}
