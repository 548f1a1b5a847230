/*
 * Parameter holder whose lookup answers SavedStateHandle requests by creating a handle from the
 * given creation extras. All other types go to the parent lookup, which works over values copied
 * from initialValues, or over an empty list when none are given.
 */
package app.viewmodel3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import parameters.DefinitionParameters
import kotlin.reflect.KClass

/**
 * [DefinitionParameters] that also resolves a [SavedStateHandle] created from [extras].
 */
class SavedStateViewModelFactory(
    initialValues: (() -> DefinitionParameters)?,
    val extras: CreationExtras
) : DefinitionParameters(initialValues?.invoke()?.values?.toMutableList() ?: ArrayList()) {
    override fun <T> find(clazz: KClass<*>): T? {
        return resolveOrCreate(clazz) {
            super.find(clazz)
        }
    }

    private fun <T> resolveOrCreate(clazz: KClass<*>, block: () -> T?): T? = when (clazz) {
        // The parent's stored values are never consulted for this type, even if one of them is a
        // SavedStateHandle.
        SavedStateHandle::class -> extras.createSavedStateHandle() as T
        else -> block()
    }
}
