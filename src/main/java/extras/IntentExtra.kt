package extras

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that keep a value in an Intent's extras under a fixed key.
 */
object IntentExtra {

    /** A String extra; reads null while the key is unset, and writing null stores null. */
    class StringExtraProperty(private val key: String) : ReadWriteProperty<Intent, String?> {
        override fun getValue(thisRef: Intent, property: KProperty<*>): String? = thisRef.getStringExtra(key)

        override fun setValue(thisRef: Intent, property: KProperty<*>, value: String?) {
            thisRef.putExtra(key, value)
        }
    }

    /** A Boolean extra; reads [defaultValue] while the key is unset. */
    class BooleanExtraProperty(
        private val key: String,
        private val defaultValue: Boolean,
    ) : ReadWriteProperty<Intent, Boolean> {
        override fun getValue(thisRef: Intent, property: KProperty<*>): Boolean =
            thisRef.getBooleanExtra(key, defaultValue)

        override fun setValue(thisRef: Intent, property: KProperty<*>, value: Boolean) {
            thisRef.putExtra(key, value)
        }
    }
}
