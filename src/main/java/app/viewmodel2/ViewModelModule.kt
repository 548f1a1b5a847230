/*
 * Dagger module whose one provider builds a BenefitViewModel from five injected dependencies and
 * returns it as the general ViewModel type.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.strings.StringProvider
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import reservation.confirmation.BenefitViewModel
import scheduling.SchedulerProvider2

/**
 * Dagger module providing a view model.
 */
@Module
class ViewModelModule {

    /**
     * With no scope annotation, Dagger calls this again for each injection, so every request gets
     * a new instance.
     */
    @Provides
    fun provideViewModel(
        viewStateLookup: ViewStateLookup,
        analyticsTracker: AnalyticsTracker,
        stringProvider: StringProvider,
        isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        // Arguments are passed in the order they are received, so this call must change if the
        // constructor order does.
        return BenefitViewModel(viewStateLookup, analyticsTracker, stringProvider, isLoyaltyBenefitEnabled, threadScheduler)
    }
}
