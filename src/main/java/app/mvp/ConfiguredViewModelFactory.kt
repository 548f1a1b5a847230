/*
 * Creates ViewModels by reflection for an AbstractSavedStateViewModelFactory, building a
 * configuration object from Resources and passing it, with the SavedStateHandle, to the model's
 * constructor.
 */
package app.mvp

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Factory responsible for creating ViewModels that accept extra parameters on constructor.
 */
class ConfiguredViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle,
    val configurationClass: Class<*>,
    val resources: Resources
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Needs a public constructor taking exactly (SavedStateHandle, configurationClass) on the
        // model and one taking Resources on configurationClass; otherwise getConstructor throws
        // NoSuchMethodException.
        return modelClass.getConstructor(SavedStateHandle::class.java, configurationClass)
            .newInstance(
                handle,
                configurationClass.getConstructor(Resources::class.java).newInstance(resources)
            )
    }
}
