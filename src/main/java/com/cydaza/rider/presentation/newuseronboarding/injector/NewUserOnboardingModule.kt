/*
 * Supplies the Dagger graph for new-user onboarding: the navigator, the factory that turns a
 * class-keyed map of creators into ViewModels, and providers for the onboarding, avatar,
 * payment-method and accessibility view models. Each screen view model provider starts from a
 * freshly constructed default state object and receives the OnboardingNavigator as its
 * activityNavigator. The included modules add their bindings to whatever component installs this
 * one.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import account.AvatarUpdateContract
import account.CurrentUserRepository
import app.accessibility.GetAccessibilityOptions
import app.accessibility.PostAccessibilityOptionUseCase
import app.accessibility2.AccessibilityState
import app.accessibility2.AccessibilityViewModel
import accessibility2.AccessibilityAnnouncer
import analytics2.AnalyticsTracker
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import com.cydaza.rider.presentation.renveno.screen.injector.SafetyUserModule
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import app.notification2.NotificationSettingsGateway
import onboarding2.OnboardingNavigator
import onboarding2.OnboardingNavigatorImpl
import onboarding2.OnboardingViewModel
import app.di.modules4.PaymentModule
import payment7.PaymentMethodSource
import app.evbetec.PaymentMethodOnboardingViewModel
import app.evbetec.PaymentMethodsState
import payment.selector.PaymentSelectorModule
import app.strings.StringProvider
import app.state2.StateReader
import scheduling.SchedulerProvider2
import app.di15.UserUseCaseModule
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import onboarding.welcome.AvatarOnboardingViewModel
import onboarding.welcome.NewUserOnboardingWelcomeState

/**
 * Every binding from these modules joins the same graph. A type bound in two of them, or bound
 * here as well, is a duplicate-binding error at compile time.
 */
@Module(
    includes = [
        UserUseCaseModule::class,
        ProfileModule::class,
        SafetyUserModule::class,
        PaymentDataModule::class,
        PaymentModule::class,
        PaymentSelectorModule::class,
        AccessibilityModule::class,
    ]
)
class NewUserOnboardingModule {

    /**
     * Lets requests for AppCompatActivity receive the onboarding activity. It needs a
     * NewUserOnboardingActivity binding somewhere in the graph.
     */
    @Provides
    fun provideActivity(activity: NewUserOnboardingActivity): AppCompatActivity {
        return activity
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * Unscoped, so each view model below receives its own OnboardingNavigatorImpl, all wrapping
     * the same activity.
     */
    @Provides
    fun provideNavigator(activity: NewUserOnboardingActivity, viewStateSaver: ViewStateSink): OnboardingNavigator {
        return OnboardingNavigatorImpl(activity, viewStateSaver)
    }

    /**
     * Pairs the ViewStateLookup, which reads saved view state, with the navigator, which writes
     * through ViewStateSink.
     */
    @Provides
    fun provideViewStateViewModel(
        viewStateLoader: ViewStateLookup, newUserOnboardingNavigator: OnboardingNavigator
    ): ViewModel {
        return OnboardingViewModel(viewStateLoader, newUserOnboardingNavigator)
    }

    /**
     * Builds an AvatarOnboardingViewModel starting from an empty NewUserOnboardingWelcomeState.
     * The navigator goes in as activityNavigator, and the remaining arguments pass through under
     * the same names.
     */
    @Provides
    fun provideProfileViewModel(
        getUserUseCase: CurrentUserRepository,
        notificationManager: NotificationSettingsGateway,
        accessibilityManager: AccessibilityAnnouncer,
        newUserOnboardingNavigator: OnboardingNavigator,
        permissionChecker: PermissionRequester,
        updateUserAvatarUseCase: AvatarUpdateContract,
        analyticsService: AnalyticsTracker,
        resultStateLoader: StateReader,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider2,
    ): ViewModel {
        return AvatarOnboardingViewModel(
            initialState = NewUserOnboardingWelcomeState(),
            getUserUseCase = getUserUseCase,
            notificationManager = notificationManager,
            accessibilityManager = accessibilityManager,
            permissionChecker = permissionChecker,
            updateUserAvatarUseCase = updateUserAvatarUseCase,
            analyticsService = analyticsService,
            activityNavigator = newUserOnboardingNavigator,
            resultStateLoader = resultStateLoader,
            resourcesProvider = resourcesProvider,
            threadScheduler = threadScheduler,
        )
    }

    @Provides
    fun provideOnboardingViewModel(
        getUserUseCase: CurrentUserRepository,
        getPaymentMethodOptionsUseCase: PaymentMethodSource,
        accessibilityManager: AccessibilityAnnouncer,
        newUserOnboardingNavigator: OnboardingNavigator,
        analyticsService: AnalyticsTracker,
        resultStateLoader: StateReader,
        threadScheduler: SchedulerProvider2,
    ): ViewModel {
        // Starts from a default PaymentMethodsState. Unlike the avatar model, it takes the payment
        // method source and gets no string provider or permission requester.
        return PaymentMethodOnboardingViewModel(
            initialState = PaymentMethodsState(),
            getUserUseCase = getUserUseCase,
            getPaymentMethodOptionsUseCase = getPaymentMethodOptionsUseCase,
            accessibilityManager = accessibilityManager,
            analyticsService = analyticsService,
            activityNavigator = newUserOnboardingNavigator,
            resultStateLoader = resultStateLoader,
            threadScheduler = threadScheduler
        )
    }

    /**
     * Needs only the two accessibility use cases, analytics and the navigator. Unlike the other
     * screen view models here, it is given no scheduler.
     */
    @Provides
    fun provideAccessibilityViewModel(
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        postAccessibilityOptionUseCase: PostAccessibilityOptionUseCase,
        newUserOnboardingNavigator: OnboardingNavigator,
        analyticsService: AnalyticsTracker,
    ): ViewModel = AccessibilityViewModel(
        initialState = AccessibilityState(),
        getAccessibilityOptionsUseCase = getAccessibilityOptionsUseCase,
        postAccessibilityOptionsUseCase = postAccessibilityOptionUseCase,
        analyticsService = analyticsService,
        activityNavigator = newUserOnboardingNavigator
    )
}
