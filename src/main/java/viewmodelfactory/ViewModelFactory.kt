package viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import savedstate.SavedStateSource
import java.io.Serializable

/**
 * Builds a screen's view model from its saved state: [build] gets the state restored from the source (null on a
 * first start) and the source to keep the state in.
 */
class ViewModelFactory<S : Serializable>(
    private val build: (restored: S?, source: SavedStateSource<S>) -> ViewModel,
) {
    fun createFactory(source: SavedStateSource<S>): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(build(source.restored(), source))!!
    }

    /** The same factory, as MVI screens ask for it. */
    fun get(source: SavedStateSource<S>): ViewModelProvider.Factory = createFactory(source)
}
