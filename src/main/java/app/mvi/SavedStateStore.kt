/*
 * Keeps a map of string values across process recreation through the SavedStateRegistry, under the
 * given name. On the owner's ON_CREATE it loads any restored bundle into values and registers
 * itself as provider once. saveState then writes the current map back into a Bundle.
 */
package app.mvi

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateStore(
    name: String,
    registryOwner: SavedStateRegistryOwner
) : SavedStateRegistry.SavedStateProvider {

    var values: MutableMap<String, String> = mutableMapOf()
        private set

    /**
     * consumeRestoredStateForKey hands over the bundle only once, so a later ON_CREATE does not
     * overwrite values.
     */
    init {

        // register to lifecycle events to restore data
        registryOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->

            // insert the restored values
            if (event == Lifecycle.Event.ON_CREATE) {

                // Read saved state from the registry
                registryOwner.savedStateRegistry.consumeRestoredStateForKey(name)
                    ?.let { bundle ->
                        values = bundle.keySet().associateWith { key ->
                            bundle.getString(key)
                        }.mapNotNullValues { it.value }.toMutableMap()
                    }

                // register this saved state provider
                // restored data can now be saved
                if (registryOwner.savedStateRegistry.getSavedStateProvider(name) == null) {
                    // Registering a second provider under the same key throws, hence the check.
                    registryOwner.savedStateRegistry.registerSavedStateProvider(name, this)
                }
            }
        })
    }

    /**
     * Keeps only entries whose transform is non-null. Bundle keys holding non-string values read
     * as null from getString and are dropped: {a="x", b=null} becomes {a="x"}.
     */
    fun <K, A, B : Any> Map<K, A>.mapNotNullValues(
        transform: (Map.Entry<K, A>) -> B?
    ): Map<K, B> = buildMap {
        for (entry in this@mapNotNullValues) {
            transform(entry)?.let { put(entry.key, it) }
        }
    }

    fun removeValue(key: String) {
        values.remove(key)
    }


    override fun saveState(): Bundle {
        // Each key-value pair becomes a string entry, and an empty map gives an empty Bundle.
        return bundleOf(*values.toList().toTypedArray())
    }
}
