/*
 * Holds the encoded route path behind the checkout fragment's route property; assigning a
 * different value saves it and redraws the route, while an equal value does nothing.
 */
package mibenix.checkout

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class RouteDelegate(
    private var routeValue: String?,
    private val fragment: MibeNixCheckoutFragment
) : ReadWriteProperty<Any?, String?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return routeValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        if (routeValue != value) {
            routeValue = value
            fragment.drawRouteFromPath(value)
        }
    }
}
