/*
 * Contract for retrieving a stored item by its class, or null.
 */
package state2

import kotlin.reflect.KClass

interface StateTaker {
    fun <STATE : StoreItem> takeState(from: KClass<out StoreItem>): STATE?
}
