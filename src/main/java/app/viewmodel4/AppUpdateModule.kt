/*
 * Dagger module for update checking. It builds a BetaStatusUseCase from the distribution API and
 * the records store, provides it as StatusUseCase, and passes it into UpdateViewModel.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import app.distribution.update.UpdateViewModel
import appdistribution.BetaDistributionApi
import appdistribution.BetaRecordsStore
import appdistribution.BetaStatusUseCase
import appdistribution.StatusUseCase
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module
class AppUpdateModule {

    /**
     * Returned as the base ViewModel type, so consumers never see UpdateViewModel.
     */
    @Provides
    fun provideUpdateViewModel(updateBetaUseCase: StatusUseCase, threadScheduler: SchedulerProvider2): ViewModel {
        return UpdateViewModel(updateBeta = updateBetaUseCase, threadScheduler = threadScheduler)
    }

    @Provides
    fun provideUpdateUseCase(appDistribution: BetaDistributionApi, resource:BetaRecordsStore): StatusUseCase {
        return BetaStatusUseCase(appDistribution, resource)
    }
}
