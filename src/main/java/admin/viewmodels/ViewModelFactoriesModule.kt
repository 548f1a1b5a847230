package admin.viewmodels

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Declares the admin screens' ViewModel map, so the RiderViewModelFactory gets a map even when no
 * ViewModel is bound into it.
 */
@Module
abstract class ViewModelFactoriesModule {

    @Multibinds
    abstract fun viewModels(): Map<Class<out ViewModel>, ViewModel>
}
