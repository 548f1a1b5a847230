package savedstate

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import java.io.Serializable

/**
 * A screen's state of type [stateClass] kept in [registry] under the class's name: [restored] is what was saved
 * before the screen was recreated (null on a first start), [keep] registers what to save next time.
 */
class SavedStateSource<S : Serializable>(
    private val registry: SavedStateRegistry,
    private val stateClass: Class<S>,
) {
    private val key: String get() = stateClass.name

    fun restored(): S? = registry.consumeRestoredStateForKey(key)?.getSerializable(STATE)?.let { stateClass.cast(it) }

    fun keep(current: () -> S) {
        // Registering a key twice throws: a second view model on the same registry replaces nothing.
        if (registry.getSavedStateProvider(key) == null) {
            registry.registerSavedStateProvider(key) { bundleOf(STATE to current()) }
        }
    }

    private companion object {
        const val STATE = "state"
    }
}
