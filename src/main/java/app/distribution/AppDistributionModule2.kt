/*
 * Dagger module for the enrollment screen. It wraps BetaDistributionApi in a SignInTesterUseCase,
 * and then passes that use case and the SchedulerProvider2 into an EnrollmentViewModel.
 */
package app.distribution

import androidx.lifecycle.ViewModel
import appdistribution.BetaDistributionApi
import appdistribution.BetaUseCase
import appdistribution.SignInTesterUseCase
import appdistribution.enrollment.EnrollmentViewModel
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module
class AppDistributionModule2 {

    /**
     * Returns the base ViewModel type, so any ViewModel binding from this module is this
     * enrollment instance.
     */
    @Provides
    fun provideViewModel(
        enrollOnAppDistributionUseCase: BetaUseCase,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return EnrollmentViewModel(enrollOnAppDistributionUseCase, threadScheduler)
    }

    @Provides
    fun provideEnrollUseCase(
        appDistribution: BetaDistributionApi
    ): BetaUseCase {
        return SignInTesterUseCase(appDistribution)
    }
}
