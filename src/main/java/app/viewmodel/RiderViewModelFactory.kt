package app.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Stable
open class RiderViewModelFactory(
    private val creators: Map<Class<out ViewModel?>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so a provider returning the wrong type fails only where the caller
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Falls back to the first creator registered for a subtype of the requested class
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")

        return creator.get() as T
    }
}
