/*
 * Wires the gateway screen. The token source and the account-linking implementation are built over
 * PaymentMethodRepository, and the browser-tab coordinator over the activity. GatewayViewModel is
 * built from those, alongside a view-model factory over a map of creators. PaymentDataModule is
 * included in the same graph.
 */
package com.cydaza.rider.presentation.payment.gateway.injector

import accountlinking.AccountLinking
import accountlinking.AccountLinkingRepository
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import chrometab.ChromeTabCoordinator
import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity
import com.cydaza.rider.presentation.payment.gateway.GatewayViewModel
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import dagger.Module
import dagger.Provides
import payment7.GatewayTokenRemoteSource
import payment7.GatewayTokenSource
import javax.inject.Provider
import payment.method.PaymentMethodRepository
import profileverification.ProfileVerificationEventHandler
import scheduling.SchedulerProvider2
import app.user3.UserRepository
import app.viewmodel.RiderViewModelFactory

@Module(includes = [PaymentDataModule::class])
class AddExternalPaymentMethodGatewayModule {

    /**
     * The map is keyed by ViewModel class. JvmSuppressWildcards keeps the Provider type exact, so
     * the generated Java signature matches the type of the bound map.
     */
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
            RiderViewModelFactory(creators)

    /**
     * Unscoped, so a new coordinator is created around the gateway activity each time one is
     * requested.
     */
    @Provides
    fun provideChromeTabCoordinator(activity: AddExternalPaymentMethodGatewayActivity) =
        ChromeTabCoordinator(activity)

    /**
     * Account linking is built from both the payment-method repository and the user repository.
     */
    @Provides
    fun provideConfirmPaymentMethod(paymentResource: PaymentMethodRepository, userResource: UserRepository): AccountLinking =
            AccountLinkingRepository(paymentResource, userResource)

    @Provides
    fun provideGetGatewayWebUrl(paymentResource: PaymentMethodRepository): GatewayTokenSource =
        GatewayTokenRemoteSource(paymentResource)

    /**
     * The parameters are listed in a different order from the constructor, and the call passes
     * them in constructor order, so reorder them here with care. The result is exposed only as the
     * ViewModel base type.
     */
    @Provides
    fun provideGatewayViewModel(
            getGatewayWebUrlUseCase: GatewayTokenSource,
            analyticsService: AnalyticsTracker,
            chromeTabCoordinator: ChromeTabCoordinator,
            threadScheduler: SchedulerProvider2,
            confirmPaymentMethod: AccountLinking,
            trackProfileVerificationEventUseCase: ProfileVerificationEventHandler
    ): ViewModel =
            GatewayViewModel(getGatewayWebUrlUseCase, chromeTabCoordinator, confirmPaymentMethod, analyticsService, trackProfileVerificationEventUseCase, threadScheduler)
}
