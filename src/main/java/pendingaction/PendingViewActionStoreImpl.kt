package pendingaction

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Keeps one pending action per view class in memory; taking an action removes it.
 */
class PendingViewActionStoreImpl : PendingViewActionStore {

    private val actions = ConcurrentHashMap<KClass<*>, Any>()

    override fun put(view: KClass<*>, action: Any) {
        actions[view] = action
    }

    override fun take(view: KClass<*>?): Any? = view?.let { actions.remove(it) }
}
