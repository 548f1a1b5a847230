/*
 * Property delegate for a non-null value that is set later: reading it before the first set throws
 * IllegalStateException naming the property. Because T : Any, a null value can never be stored.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }

    override fun toString() =
        "NotNullProperty(${value?.let { "value=$value" } ?: "value not initialized yet"})"
}
