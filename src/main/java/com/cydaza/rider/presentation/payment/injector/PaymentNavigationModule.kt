/*
 * Wires navigation and helpers for the payment activity. NavigatorImpl drives the activity and
 * saves app-link and view state, and WebNavigator wraps that navigator for URLs.
 * PaymentFlowNavigator combines both with result-state saving and app-link loading and routing,
 * and PaymentPresenter then receives the flow navigator. No binding is scoped, so one provision of
 * PaymentNavigator builds two NavigatorImpl instances: one requested directly and one inside
 * WebNavigator.
 */
package com.cydaza.rider.presentation.payment.injector

import account.CurrentUserRepository
import app.gardafen.AdyenUtils
import app.analytics.payment.PaymentFlowNavigator
import app.analytics.payment.PaymentNavigator
import app.analytics.payment.PaymentPresenter
import app.applink.AppLinkLoader
import app.applink.AppLinkStore
import app.applink2.AppLinkRouter
import app.deviceposition.DevicePositionSource
import navigation.Navigator as Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.state2.StateWriter
import app.user3.UserRepository
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.payment.PaymentActivity
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import payment.gateway2.PaymentMethodProvider
import payment.gateway2.PaymentMethodProviderImpl
import payment.method.PaymentMethodRepository
import payments.psd2.ActivityResourceHelper
import profileverification.ProfileVerificationEventHandler
import scheduling.SchedulerProvider2
import devicePosition.DevicePositionRepository

@Module
class PaymentNavigationModule {

    /**
     * navigation.Navigator is imported as Navigator2, so this binding and every Navigator2
     * parameter below refer to that type.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: PaymentActivity
    ): Navigator2 {
        return NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)
    }

    @Provides
    fun provideAddPaymentMethodUseCase(
        paymentResource: PaymentMethodRepository,
        userResource: UserRepository,
        threadScheduler: SchedulerProvider2
    ): PaymentMethodProvider = PaymentMethodProviderImpl(paymentResource, userResource, threadScheduler)

    /**
     * Two types share the name DevicePositionSource. The parameter is the app.deviceposition
     * resource, and the return type is the fully qualified devicePosition one that wraps it.
     */
    @Provides
    fun provideDevicePositionUseCase(
        threadScheduler: SchedulerProvider2,
        devicePositionResource: app.deviceposition.DevicePositionResource
    ): devicePosition.DevicePositionSource = DevicePositionRepository(threadScheduler, devicePositionResource)

    /**
     * Arguments reach PaymentFlowNavigator in the same order as these parameters, except that the
     * activity moves to the front.
     */
    @Provides
    fun providePaymentNavigator(
        viewStateSaver: ViewStateSink,
        resultStateSaver: StateWriter,
        activityNavigator: Navigator2,
        activity: PaymentActivity,
        webNavigator: UrlNavigator,
        appLinkStateLoader: AppLinkLoader,
        appRouter: AppLinkRouter
    ): PaymentNavigator = PaymentFlowNavigator(
        activity,
        viewStateSaver,
        resultStateSaver,
        activityNavigator,
        webNavigator,
        appLinkStateLoader,
        appRouter
    )

    /**
     * Arguments go to PaymentPresenter in parameter order, and its navigator is the
     * PaymentFlowNavigator from providePaymentNavigator.
     */
    @Provides
    fun providePaymentPresenter(
        paymentNavigator: PaymentNavigator,
        getCurrentUserUseCase: CurrentUserRepository,
        viewStateLoader: ViewStateLookup,
        trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
        threadScheduler: SchedulerProvider2
    ): PaymentPresenter =
        PaymentPresenter(
            paymentNavigator,
            getCurrentUserUseCase,
            viewStateLoader,
            trackProfileVerificationEventUseCase,
            threadScheduler
        )

    /**
     * The build environment is converted by AdyenUtils.toAdyenEnvironment before it reaches
     * ActivityResourceHelper. Each provision therefore reflects the environment AppBuildResource
     * reports at that moment.
     */
    @Provides
    fun provideAppInfo(
        activity: PaymentActivity,
        appBuildResource: AppBuildResource
    ): ActivityResourceHelper {
        return ActivityResourceHelper(
            activity,
            AdyenUtils.toAdyenEnvironment(appBuildResource.getEnvironment())
        )
    }


    /**
     * WebNavigator takes the navigator first and the view-state sink second, the reverse of this
     * parameter list.
     */
    @Provides
    fun provideWebNavigator(
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator2
    ): UrlNavigator {
        return WebNavigator(activityNavigator, viewStateSaver)
    }
}
