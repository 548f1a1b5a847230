/*
 * Property delegate that reads a boolean extra, by key, from the given activity's launching
 * intent, and it reads afresh on every access.
 */
package com.cydaza.rider.presentation.workprofile

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class StartFromCreationDelegate(
    private val activity: Activity,
    private val key: String
) : ReadOnlyProperty<Any, Boolean> {

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
    // The type is fixed to Boolean, so the getBooleanExtra branch is the one used, and a missing
    // extra reads as false.
    val type: KClass<*> = Boolean::class
    return when (type) {
      Boolean::class -> activity.intent?.getBooleanExtra(key, false) as Boolean
      String::class -> (activity.intent?.getStringExtra(key) ?: "") as Boolean
      Long::class -> activity.intent?.getLongExtra(key, 0L) as Boolean
      Int::class -> activity.intent?.getIntExtra(key, 0) as Boolean
      else -> throw IllegalStateException(
          "Argument type no defined yet")
    }
  }
}
