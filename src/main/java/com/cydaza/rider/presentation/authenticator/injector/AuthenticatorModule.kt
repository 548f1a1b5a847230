/*
 * Binds the pieces that need the AuthenticatorActivity itself: its support FragmentManager, the
 * navigators built on it, country data read from its assets, and the Google Identity sign-in
 * client with the phone number hint chain built on it. It also decides which object plays which
 * role for the two presenters it builds. Their state, stage and OTP dependencies come from
 * AuthenticatorCoreModule and the state module.
 */
package com.cydaza.rider.presentation.authenticator.injector

import account.AccountListProvider
import analytics2.AnalyticsTracker
import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.applink.AppLinkLoader
import app.applink.AppLinkStore
import app.applink2.AppLinkRouter
import app.auth2.GoogleSignInHandler
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.AuthenticatorUseCase
import app.authenticator2.MobileDataUseCase
import app.authenticator2.OtpRequestSource
import app.authenticator2.ProcessRunner
import app.authenticator2.ResultProvider
import app.authenticator2.StageMapProvider
import app.authenticator2.StageProvider
import app.authenticator2.StageStateStore
import app.chatroom.ConfigureUserSessionUseCase
import app.chatroom.DeviceAssignmentUseCase
import app.phonecode.ProviderResolverUseCase
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.strings.StringProvider
import appdistribution.BetaStatusSource
import auth.AuthUrlChecker
import auth.AuthUrlValidator
import auth.flow.AuthFlowManager
import auth.phonehint.PhoneHintAction
import auth.phonehint.PhoneNumberExtractor
import auth.phonehint.PhoneNumberHintRequester
import auth.phonehint.Transformer
import authenticator.AuthNavigator
import authenticator.AuthenticatorPresenter
import authenticator.AuthenticatorPresenter2
import authenticator.FragmentWebNavigator
import authenticator.LoginViewContract
import authenticator.OnboardingCoordinator
import authenticator.WebNavigator
import com.cydaza.rider.data.authenticator.usecase.CountriesAssetDataSource
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import experiments.ExperimentVariantProvider
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import viewaction.PendingViewActionStore
import viewstate.ViewStateReader
import viewstate.ViewStateWriter

/**
 * What the authenticator screen builds on its activity: navigation, the Google sign-in and phone
 * number hint clients, and the presenters of the activity and of the login screen.
 */
@Module
class AuthenticatorModule {

    /**
     * The same AuthenticatorActivity object under the plain Activity type, so anything that asks
     * for an Activity gets this screen.
     */
    @Provides
    fun provideActivity(activity: AuthenticatorActivity): Activity = activity

    /**
     * The support FragmentManager of the hosting activity. The onboarding coordinator and the web
     * navigator both move fragments through it.
     */
    @Provides
    fun provideFragmentManager(activity: AuthenticatorActivity): FragmentManager = activity.supportFragmentManager

    /**
     * NavigatorImpl takes the activity first, then the app link store and view state writer, which
     * is not this method's parameter order.
     */
    @Provides
    fun provideNavigator(
        appLinkStore: AppLinkStore,
        viewStateWriter: ViewStateWriter,
        activity: AuthenticatorActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStore, viewStateWriter)

    /**
     * Combines the generic navigator with the app link router and loader. In the component the
     * router is cached, while the navigator is new on every call.
     */
    @Provides
    fun provideAuthNavigator(appLinkRouter: AppLinkRouter, navigator: Navigator2, appLinkLoader: AppLinkLoader): AuthNavigator =
        AuthNavigator(navigator, appLinkRouter, appLinkLoader)

    /**
     * Moves between web-backed steps in the activity's fragments, and reads the current
     * authenticator state to decide what it shows.
     */
    @Provides
    fun provideWebNavigator(
        fragmentManager: FragmentManager,
        navigator: Navigator2,
        authenticatorStateSource: AuthenticatorStateSource
    ): WebNavigator = FragmentWebNavigator(fragmentManager, navigator, authenticatorStateSource)

    /**
     * Checks auth URLs against the cached AuthFlowManager, so the check sees the flow's current
     * state.
     */
    @Provides
    fun provideAuthUrlChecker(authFlowManager: AuthFlowManager): AuthUrlChecker = AuthUrlValidator(authFlowManager)

    /**
     * The countries bundled with the app, used while the configured ones have not arrived.
     */
    @Provides
    fun provideMobileDataUseCase(schedulerProvider: SchedulerProvider2, activity: AuthenticatorActivity): MobileDataUseCase =
        CountriesAssetDataSource(Gson(), activity.assets, schedulerProvider)

    /**
     * GoogleSignInHandler is built on the activity and bound as the StageMapProvider that the
     * activity presenter receives.
     */
    @Provides
    fun provideStageMapProvider(activity: AuthenticatorActivity): StageMapProvider = GoogleSignInHandler(activity)

    /**
     * Asks the Play services Identity API for a SignInClient tied to this activity. Each request
     * makes a new call, so the hint action and the transformer hold different clients.
     */
    @Provides
    fun provideSignInClient(activity: AuthenticatorActivity): SignInClient = Identity.getSignInClient(activity)

    /**
     * Starts the phone number hint request through the sign-in client, with work run on the given
     * ThreadExecutor.
     */
    @Provides
    fun providePhoneHintAction(signInClient: SignInClient, threadExecutor: ThreadExecutor): PhoneHintAction =
        PhoneNumberHintRequester(signInClient, threadExecutor)

    /**
     * Turns the hint result, typed as Any? (Object on the Java side), into a phone number string
     * with help of the same kind of sign-in client.
     */
    @Provides
    fun provideTransformer(signInClient: SignInClient): Transformer<Any?, String> = PhoneNumberExtractor(signInClient)

    /**
     * Named arguments map each dependency to a presenter role, and the names differ from the
     * types. The OTP source fills validateAuthenticatorState, the field setter fills
     * saveAuthenticatorState, the stage provider fills subscribeToAuthenticatorGoogleStages and
     * the process runner fills startAuthenticatorProcess. Moving a dependency means checking the
     * name, not the position.
     */
    @Provides
    fun provideLoginViewContract(
        processRunner: ProcessRunner,
        analyticsTracker: AnalyticsTracker,
        authenticatorStateSource: AuthenticatorStateSource,
        authenticatorFieldSetter: AuthenticatorFieldSetter,
        otpRequestSource: OtpRequestSource,
        onboardingCoordinator: OnboardingCoordinator,
        stageProvider: StageProvider,
        experimentVariantProvider: ExperimentVariantProvider,
        schedulerProvider: SchedulerProvider2,
        stringProvider: StringProvider
    ): LoginViewContract = AuthenticatorPresenter2(
        flowNavigator = onboardingCoordinator,
        analytics = analyticsTracker,
        startAuthenticatorProcess = processRunner,
        subscribeToAuthenticatorGoogleStages = stageProvider,
        saveAuthenticatorState = authenticatorFieldSetter,
        validateAuthenticatorState = otpRequestSource,
        getAuthenticatorState = authenticatorStateSource,
        getExperimentVariantUseCase = experimentVariantProvider,
        threadScheduler = schedulerProvider,
        resourcesProvider = stringProvider
    )

    /**
     * All 21 dependencies are passed by position in the same order as the parameter list, so
     * inserting or reordering one here must be mirrored in the AuthenticatorPresenter constructor.
     * The component reaches this through AuthenticatorPresenterFactory, handing it the module and
     * the same 21 values.
     */
    @Provides
    fun provideAuthenticatorPresenter(
        onboardingCoordinator: OnboardingCoordinator,
        authenticatorUseCase: AuthenticatorUseCase,
        authenticatorStateSource: AuthenticatorStateSource,
        authenticatorFieldSetter: AuthenticatorFieldSetter,
        resultProvider: ResultProvider,
        deviceAssignmentUseCase: DeviceAssignmentUseCase,
        authNavigator: AuthNavigator,
        analyticsTracker: AnalyticsTracker,
        viewStateWriter: ViewStateWriter,
        viewStateReader: ViewStateReader,
        accountListProvider: AccountListProvider,
        configureUserSessionUseCase: ConfigureUserSessionUseCase,
        stageStateStore: StageStateStore,
        betaStatusSource: BetaStatusSource,
        schedulerProvider: SchedulerProvider2,
        stageMapProvider: StageMapProvider,
        pendingViewActionStore: PendingViewActionStore,
        experimentVariantProvider: ExperimentVariantProvider,
        providerResolverUseCase: ProviderResolverUseCase,
        authUrlChecker: AuthUrlChecker,
        otpRequestSource: OtpRequestSource
    ): AuthenticatorPresenter = AuthenticatorPresenter(
        onboardingCoordinator,
        authenticatorUseCase,
        authenticatorStateSource,
        authenticatorFieldSetter,
        resultProvider,
        deviceAssignmentUseCase,
        authNavigator,
        analyticsTracker,
        viewStateWriter,
        viewStateReader,
        accountListProvider,
        configureUserSessionUseCase,
        stageStateStore,
        betaStatusSource,
        schedulerProvider,
        stageMapProvider,
        pendingViewActionStore,
        experimentVariantProvider,
        providerResolverUseCase,
        authUrlChecker,
        otpRequestSource
    )
}
