package com.cydaza.rider.presentation.base

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import com.google.gson.Gson

/**
 * Saves a view's named state as JSON text in its saved-state registry, and reads it back once.
 */
internal object SavedStateStrings {

    private const val KEY = "state"
    private val gson = Gson()

    fun register(registry: SavedStateRegistry, name: String, state: () -> Any?) {
        registry.registerSavedStateProvider(name) {
            Bundle().apply { putString(KEY, state()?.let { gson.toJson(it) }) }
        }
    }

    fun consume(registry: SavedStateRegistry, name: String): String? =
        registry.consumeRestoredStateForKey(name)?.getString(KEY)
}
