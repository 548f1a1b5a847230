/*
 * A property delegate for a String intent extra, used for the initial search text. It rereads the
 * intent on every access and gives "" when the intent or the extra is absent.
 */
package com.cydaza.rider.presentation.location

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class TextExtraDelegate (
    private val activity: Activity,
    private val key: String
) : ReadOnlyProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return activity.intent?.getStringExtra(key) ?: ""
    }
}
