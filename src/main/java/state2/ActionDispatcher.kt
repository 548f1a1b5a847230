/*
 * Contract for submitting a store item as an action.
 */
package state2

interface ActionDispatcher {
    fun dispatch(action: StoreItem)
}
