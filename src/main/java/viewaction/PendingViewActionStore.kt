package viewaction

import kotlin.reflect.KClass

/**
 * Actions left for a view to handle when it shows again, one per view class. Reading an action
 * removes it, so each is handled once; saving again for the same view replaces it.
 */
interface PendingViewActionStore {

    fun put(view: KClass<*>, action: Any)

    fun take(view: KClass<*>?): Any?

    // The same two operations under the names the screens call them by.

    fun save(view: KClass<*>, action: Any) = put(view, action)

    fun add(view: KClass<*>, action: Any) = put(view, action)

    fun storePendingAction(view: KClass<*>, action: Any) = put(view, action)

    operator fun set(view: KClass<*>, action: Any) = put(view, action)

    fun get(view: KClass<*>): Any? = take(view)

    fun getPendingAction(view: KClass<*>): Any? = take(view)
}
