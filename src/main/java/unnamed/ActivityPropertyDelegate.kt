package unnamed

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity property read from its intent's extras on first use, under the property's name:
 * [keyStyle] 1 is the "extra_" + snake_case form the module's createArguments write
 * (entrypoint -> "extra_entrypoint"), 0 the name as it is. A missing extra or one of another type
 * throws, as the property is required.
 */
class ActivityPropertyDelegate<T : Any>(private val activity: Activity, private val keyStyle: Int) : ReadOnlyProperty<Activity, T> {

    private var value: T? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        value?.let { return it }
        val key = if (keyStyle == 1) "extra_" + property.name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase() else property.name
        val read = activity.intent?.extras?.get(key) as? T
            ?: throw IllegalStateException("${activity.javaClass.simpleName} needs the extra $key")
        value = read
        return read
    }
}
