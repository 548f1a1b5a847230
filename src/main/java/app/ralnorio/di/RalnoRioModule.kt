/*
 * Dagger bindings for the guest-riders screen, turning a RalnoRioResource into a cached supplier
 * and feeding it to the view model.
 */
package app.ralnorio.di

import androidx.lifecycle.ViewModel
import account.CurrentUserRepository
import app.prilevan.PrileVanViewModel
import dagger.Module
import dagger.Provides
import ralnorio.CachedGuestRidersSupplier
import ralnorio.RalnoRioResource
import ralnorio.GuestRidersSupplier
import scheduling.SchedulerProvider2

@Module
class RalnoRioModule {

    /**
     * Each injection builds a new CachedGuestRidersSupplier, because the method has no scope
     * annotation.
     */
    @Provides
    fun provideGuestRidersUseCase(
        ralnoRioResource: RalnoRioResource
    ) : GuestRidersSupplier =
        CachedGuestRidersSupplier(ralnoRioResource)

    /**
     * The result is exposed as plain ViewModel, so consumers get it under that type and not as
     * PrileVanViewModel.
     */
    @Provides
    fun provideRalnoRioViewModel(
        getCurrentUserUseCase: CurrentUserRepository,
        getGuestRidersUseCase: GuestRidersSupplier,
        threadScheduler: SchedulerProvider2
    ) : ViewModel =
        PrileVanViewModel(
            getCurrentUserUseCase = getCurrentUserUseCase,
            getGuestRidersUseCase = getGuestRidersUseCase,
            threadScheduler = threadScheduler
        )
}
