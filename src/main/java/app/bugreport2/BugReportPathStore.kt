/*
 * Holds one nullable path that survives process death by acting as a saved-state provider for the
 * given owner. Nothing is registered at construction: on the owner's ON_CREATE event the store
 * registers itself under a fixed key and then reads back any saved bundle into path. saveState
 * later writes the current path under that same key, so a restored value can only appear after
 * ON_CREATE has been dispatched.
 */
package app.bugreport2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class BugReportPathStore(registryOwner: SavedStateRegistryOwner) :
    SavedStateRegistry.SavedStateProvider {

    var path: String? = null

    init {
        registryOwner.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {

                    // Registering and reading wait for ON_CREATE, when the owner's registry has
                    // restored its bundle; consuming restored state earlier is not allowed.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        with(registryOwner.savedStateRegistry) {
                            // save state of the provider with the same key used in the get method
                            registerSavedStateProvider(
                                BUG_BROTHER_STORAGE_MANAGER, this@BugReportPathStore
                            )
                            // get the saved data under this specific KEY
                            path = consumeRestoredStateForKey(BUG_BROTHER_STORAGE_MANAGER)
                                ?.getString(KEY_PATH)
                        }
                    }
                }
            })
    }

    private companion object {
        const val BUG_BROTHER_STORAGE_MANAGER = "bug_brother_storage_manager"
        const val KEY_PATH = "path"
    }

    /**
     * Called by the registry when the owner saves state; a null path is stored as null and is
     * restored as null.
     */
    override fun saveState(): Bundle {
        return bundleOf(KEY_PATH to path)
    }
}
