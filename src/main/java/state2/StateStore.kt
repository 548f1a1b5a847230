/*
 * Holds one item per concrete class: dispatch replaces the stored item, and takeState removes and
 * returns it, so each value is taken at most once.
 */
package state2

import kotlin.reflect.KClass

class StateStore : ActionDispatcher, StateTaker {

    private val states = hashMapOf<KClass<out StoreItem>, StoreItem>()

    @Suppress("UNCHECKED_CAST")
    override fun <STATE : StoreItem> takeState(from: KClass<out StoreItem>): STATE? =
        states.remove(from) as? STATE

    override fun dispatch(action: StoreItem) {
        states[action::class] = action
    }
}
