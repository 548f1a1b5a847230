package unnamed

import androidx.lifecycle.ViewModel
import app.domain.geo.JourneyStatusRepository
import app.domain.geo.SyncLocationUseCase
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.states.injector.ShareLocationModule
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2

/**
 * The location sharing screen's view model, on the share-location chain the home screen's ShareLocationModule
 * builds (storage "share_location", ShareLocationRemoteSource on the rider's client, the repository).
 */
@Module(includes = [ShareLocationModule::class])
class PrivacyShareLocationModule {

    @Provides
    fun provideDependencies(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    @Provides
    fun providePrivacyShareLocationViewModel(
        syncLocationUseCase: SyncLocationUseCase,
        journeyStatusRepository: JourneyStatusRepository,
        threadScheduler: SchedulerProvider2,
    ): ViewModel = PrivacyShareLocationViewModel(syncLocationUseCase, journeyStatusRepository, threadScheduler)
}
