/*
 * Dagger module that supplies the payment-methods screen's presenter. Its includes list brings the
 * payment, payment-data, profile and credit modules into the same graph as the provider. The
 * provider takes repositories, credit use cases, navigation, analytics and a scheduler from that
 * graph and hands them by name to PaymentMethodsPresenter.
 */
package app.payment.credit2

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import app.credit.usecase.CreditModule
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditEnabler
import app.credit.usecase2.CreditStatusFetcher
import app.di.modules4.PaymentModule
import app.payment.PaymentMethodUpdateUseCase
import app.analytics.checkout.PaymentMethodsPresenter
import viewstate.ViewStateLookup
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.Module
import dagger.Provides
import seldaza.AppNavigator
import payment8.PaymentMethodsRepository
import scheduling.SchedulerProvider2

@Module(
    includes = [
        PaymentModule::class,
        PaymentDataModule::class,
        ProfileModule::class,
        CreditModule::class]
)
class CreditPaymentModule {

    /**
     * The presenter is exposed only as ViewModel, so this binding is reached by requesting
     * ViewModel, not PaymentMethodsPresenter. With no scope annotation, Dagger builds a new
     * presenter on every request. Note the renames: updateUserUseCase fills
     * updatePaymentMethodUseCase. Arguments are passed by name, so their order here does not
     * matter.
     */
    @Provides
    fun providePaymentMethodsPresenter(
        viewStateLoader: ViewStateLookup,
        getPaymentMethodsUseCase: PaymentMethodsRepository,
        navigator: AppNavigator,
        analyticsService: AnalyticsTracker,
        updateUserUseCase: PaymentMethodUpdateUseCase,
        getUserUseCase: CurrentUserRepository,
        getCreditStatusUseCase: CreditStatusFetcher,
        threadScheduler: SchedulerProvider2,
        setCreditEnabledUseCase: CreditEnabler,
        isCreditUIAvailableForJourneyUseCase: VisibilityProvider,
    ): ViewModel {
        // The presenter's first constructor parameter keeps its default value
        return PaymentMethodsPresenter(
            viewStateLoader = viewStateLoader,
            navigator = navigator,
            analyticsService = analyticsService,
            getUserUseCase = getUserUseCase,
            updatePaymentMethodUseCase = updateUserUseCase,
            getPaymentMethodsUseCase = getPaymentMethodsUseCase,
            getCreditStatusUseCase = getCreditStatusUseCase,
            threadScheduler = threadScheduler,
            setCreditEnabledUseCase = setCreditEnabledUseCase,
            isCreditUIAvailableForJourneyUseCase = isCreditUIAvailableForJourneyUseCase
        )
    }
}
