/*
 * Supplies the payment screens' presenters, each typed as BasePresenter2<*>. Every presenter gets
 * ViewStateLookup, and all but PopupDisplayPresenter also get the PaymentNavigator (the
 * PaymentFlowNavigator built in PaymentNavigationModule) and SchedulerProvider2, along with their
 * own use cases. The component lists only this module and PaymentNavigationModule, so the includes
 * below bring in the rest, including PaymentDataModule and PaymentValidationModule. Nothing here
 * is scoped, so each request builds a new presenter.
 */
package com.cydaza.rider.presentation.payment.injector

import account.CurrentUserRepository
import account.PaymentDebtInfoQuery
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import analytics3.AnalyticsModule
import app.addmethod.AddPaymentMethodPresenter
import app.analytics.payment.PaymentNavigator
import app.di.modules4.MyPaymentMethodsPresenter
import app.di.modules4.PaymentModule
import app.di9.Psd2ConfirmModule
import app.di12.AppLinkModule
import app.help2.DestinationUrlBuilder
import app.loyalty.navigation.LoyaltyNavigationModule
import app.loyalty.navigation.LoyaltyNavigator
import app.loyalty4.AlliancesNavigationSource
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.payment.PaymentMethodUpdateUseCase
import app.payment.card.CardValidator
import app.payment.creditcard.AddCreditCardPresenter
import app.payment.creditcard.CardBrandDetector
import app.payment.creditcard.CreditCardModule
import app.payment.debt.PaymentDebtPresenter
import app.presentation.base.BasePresenter2
import app.presentation.navigation.UrlNavigator
import app.state2.StateReader
import app.state2.StateWriter
import app.util.TimerFactory
import viewstate.ViewStateLookup
import creditcard.CreditCardPaymentMethodProvider
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import com.cydaza.rider.presentation.states.injector.RalroLorModule as RiderStatesModule
import dagger.Module
import dagger.Provides
import gateway.AddGatewayPresenter
import gateway.PaymentMethodModule
import payment.gateway2.PaymentMethodProvider
import payment.selector.PaymentMethodOptionSelectorPresenter
import payment.selector.PaymentSelectorModule
import payment6.PaymentSource
import payment7.AuthorizationSource
import payment7.CallbackOutcomeSource
import payment7.GatewayAvailabilityProvider
import payment7.PaymentMethodSource
import payment8.PaymentMethodChangeRepository
import payment8.PaymentMethodDetailsRepository
import payment8.PaymentMethodsRepository
import payments.psd2.Psd2Manager
import popupdisplay.PopupDisplayPresenter
import profileverification.ProfileVerificationEventHandler
import scheduling.SchedulerProvider2

/**
 * RiderStatesModule in this list is the import alias of RalroLorModule. CreditCardModule and
 * PaymentValidationModule together supply the card use case, CardValidator and CardBrandDetector
 * needed by provideCreditCardPresenter.
 */
@Module(
    includes = [
        PaymentModule::class,
        PaymentSelectorModule::class,
        CreditCardModule::class,
        PaymentMethodModule::class,
        PaymentDataModule::class,
        ProfileModule::class,
        PaymentValidationModule::class,
        Psd2ConfirmModule::class,
        RiderStatesModule::class,
        LoyaltyNavigationModule::class,
        AppLinkModule::class,
        AnalyticsModule::class
    ]
)
class PaymentPresenterModule {

    @Provides
    fun provideAddPaymentMethodPresenter(
        addPaymentMethodUseCase: PaymentMethodProvider,
        navigator: PaymentNavigator,
        viewStateLoader: ViewStateLookup,
        timeMachine: TimerFactory,
        analyticsService: AnalyticsTracker,
        isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = AddPaymentMethodPresenter(
        addPaymentMethodUseCase,
        navigator,
        viewStateLoader,
        timeMachine,
        analyticsService,
        isLoyaltyBenefitEnabled,
        threadScheduler
    )

    /**
     * Builds AddGatewayPresenter with the navigator moved to the first position, ahead of
     * AuthorizationSource and CallbackOutcomeSource. The remaining eight arguments keep this
     * parameter order, so a change to the constructor's order must be mirrored here by position.
     */
    @Provides
    fun provideNewPaymentsPresenter(
        getRequestForNewPayments: AuthorizationSource,
        getURLTypeForNewPayments: CallbackOutcomeSource,
        viewStateLoader: ViewStateLookup,
        paymentNavigator: PaymentNavigator,
        analyticsService: AnalyticsTracker,
        getCurrentUserUseCase: CurrentUserRepository,
        timeMachine: TimerFactory,
        trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = AddGatewayPresenter(
        paymentNavigator,
        getRequestForNewPayments,
        getURLTypeForNewPayments,
        viewStateLoader,
        analyticsService,
        getCurrentUserUseCase,
        timeMachine,
        trackProfileVerificationEventUseCase,
        threadScheduler
    )

    /**
     * Despite the method name, this builds PaymentMethodOptionSelectorPresenter. All eight
     * arguments pass in parameter order, and it receives both PaymentNavigator and
     * LoyaltyNavigator.
     */
    @Provides
    fun provideAlliancesPresenter(
        getPaymentMethodOptions: PaymentMethodSource,
        getAlliesDiscountLink: AlliancesNavigationSource,
        paymentNavigator: PaymentNavigator,
        analyticsService: AnalyticsTracker,
        viewStateLoader: ViewStateLookup,
        isExternalGatewayAvailable: GatewayAvailabilityProvider,
        threadScheduler: SchedulerProvider2,
        alliancesNavigator: LoyaltyNavigator
    ): BasePresenter2<*> = PaymentMethodOptionSelectorPresenter(
        getPaymentMethodOptions,
        getAlliesDiscountLink,
        paymentNavigator,
        analyticsService,
        viewStateLoader,
        isExternalGatewayAvailable,
        threadScheduler,
        alliancesNavigator
    )

    /**
     * The constructor order differs from the parameter order. The navigator comes before the card
     * use case, and sendCydazaEvent comes before trackProfileVerificationEventUseCase. Keep the
     * positional arguments aligned with AddCreditCardPresenter, not with this list.
     */
    @Provides
    fun provideCreditCardPresenter(
        viewStateLoader: ViewStateLookup,
        paymentNavigator: PaymentNavigator,
        analyticsService: AnalyticsTracker,
        createCreditCardUseCase: CreditCardPaymentMethodProvider,
        getCurrentUserUseCase: CurrentUserRepository,
        timeMachine: TimerFactory,
        creditCardValidator: CardValidator,
        creditCardTypeManager: CardBrandDetector,
        psd2Manager: Psd2Manager,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        webNavigator: UrlNavigator,
        trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
        sendCydazaEvent: AnalyticsRepository,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = AddCreditCardPresenter(
        paymentNavigator,
        createCreditCardUseCase,
        viewStateLoader,
        analyticsService,
        getCurrentUserUseCase,
        timeMachine,
        creditCardValidator,
        creditCardTypeManager,
        psd2Manager,
        getHelpInAppUrlUseCase,
        webNavigator,
        sendCydazaEvent,
        trackProfileVerificationEventUseCase,
        threadScheduler
    )

    /**
     * PaymentDebtPresenter's order differs from this list. For example, getPaymentMethodsUseCase
     * moves from eighth to fourth, payCurrentDebtUseCase stays fifth, and paymentNavigator moves
     * from fourth to sixth, so the positions between them shift. Check the constructor before
     * reordering anything here.
     */
    @Provides
    fun provideDebtPresenter(
        getCurrentUserUseCase: CurrentUserRepository,
        getCurrentUserDebtUseCase: PaymentDebtInfoQuery,
        getPaymentMethodOptions: PaymentMethodSource,
        paymentNavigator: PaymentNavigator,
        payCurrentDebtUseCase: PaymentSource,
        analyticsService: AnalyticsTracker,
        timeMachine: TimerFactory,
        getPaymentMethodsUseCase: PaymentMethodsRepository,
        viewStateLoader: ViewStateLookup,
        isExternalGatewayAvailable: GatewayAvailabilityProvider,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = PaymentDebtPresenter(
        getCurrentUserUseCase,
        getCurrentUserDebtUseCase,
        getPaymentMethodOptions,
        getPaymentMethodsUseCase,
        payCurrentDebtUseCase,
        paymentNavigator,
        analyticsService,
        timeMachine,
        viewStateLoader,
        isExternalGatewayAvailable,
        threadScheduler
    )

    /**
     * All thirteen arguments pass to MyPaymentMethodsPresenter in parameter order. It gets both
     * StateWriter and StateReader, and the writer is the same type PaymentFlowNavigator receives
     * for saving result state.
     */
    @Provides
    fun providePaymentMethodsPresenter(
        getPaymentMethodsUseCase: PaymentMethodsRepository,
        getCurrentUserUseCase: CurrentUserRepository,
        removePaymentMethod: PaymentMethodDetailsRepository,
        updatePaymentMethodUseCase: PaymentMethodUpdateUseCase,
        paymentNavigator: PaymentNavigator,
        analyticsService: AnalyticsTracker,
        viewStateLoader: ViewStateLookup,
        resultStateSaver: StateWriter,
        resultStateLoader: StateReader,
        shouldShowPMExpiredAlertUseCase: PaymentMethodChangeRepository,
        getAlliancesNavigationTarget: AlliancesNavigationSource,
        alliancesNavigator: LoyaltyNavigator,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = MyPaymentMethodsPresenter(
        getPaymentMethodsUseCase,
        getCurrentUserUseCase,
        removePaymentMethod,
        updatePaymentMethodUseCase,
        paymentNavigator,
        analyticsService,
        viewStateLoader,
        resultStateSaver,
        resultStateLoader,
        shouldShowPMExpiredAlertUseCase,
        getAlliancesNavigationTarget,
        alliancesNavigator,
        threadScheduler
    )

    /**
     * PopupDisplayPresenter needs only the view-state lookup, with no use cases, navigator or
     * scheduler.
     */
    @Provides
    fun provideEmptyPresenter(
        viewStateLoader: ViewStateLookup
    ): BasePresenter2<*> = PopupDisplayPresenter(viewStateLoader)
}
