/*
 * Binds the sign-in and sign-up interfaces of the authenticator component to their
 * implementations. The stateful pieces sit on a few cached roots: UiStageStore, AuthFlowManager,
 * PowLib and the SMS receiver. The use cases, stage savers, OTP sources and validators around them
 * are rebuilt on each request, so whatever they share lives in those roots. Phone codes come
 * through two chains. One is a set of resolvers, handshakes and streams built on a
 * PermissionRequester. The other runs from the cached SMS receiver through SmsManager and
 * OneTimeCodeUseCase, and both meet in PhoneCodeSource. Stored sign-in data needs only a context,
 * and the validators need nothing.
 */
package com.cydaza.rider.presentation.authenticator.injector

import analytics2.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.auth2.PowLibCalculator
import app.auth2.PowProofProvider
import app.authenticator2.AuthenticatorFlow
import app.authenticator2.AuthenticatorStateUseCase
import app.authenticator2.AuthenticatorUseCase
import app.authenticator2.AvailabilityCheck
import app.authenticator2.CachedDataClearer
import app.authenticator2.CountdownSource
import app.authenticator2.CountdownTimer
import app.authenticator2.DataAvailabilityChecker
import app.authenticator2.DataClearer
import app.authenticator2.DeviceInfoLoader
import app.authenticator2.MobileDataRepository
import app.authenticator2.MobileDataSource
import app.authenticator2.OtpRequestSource
import app.authenticator2.OtpRequester
import app.authenticator2.ProcessRunner
import app.authenticator2.ResultProvider
import app.authenticator2.SignupProcessor
import app.authenticator2.StageProvider
import app.authenticator2.StageSaver
import app.authenticator2.StageStateProvider
import app.authenticator2.StageStateSaver
import app.authenticator2.StageStateStore
import app.authenticator2.StageStore
import app.authenticator2.UserStateProvider
import app.build.AppBuildChecker
import app.build.BuildCheck
import app.chatroom.DeviceAssigner
import app.chatroom.DeviceAssignmentUseCase
import app.configuration2.ConfigurationProvider
import app.environment2.Environment2
import app.injection.Clock2
import app.location.permissions.PermissionRequester
import app.phonecode.CanOpenPhoneCodeProviderAppUseCase
import app.phonecode.CanShowPhoneCodeProviderUseCase
import app.phonecode.PhoneCodeHandshake
import app.phonecode.PhoneCodeHandshakeUseCase
import app.phonecode.PhoneCodeProviderAppChecker
import app.phonecode.PhoneCodeProviderHandler
import app.phonecode.PhoneCodeProviderShownCheck
import app.phonecode.PhoneCodeRequestRepository
import app.phonecode.PhoneCodeRequestUseCase
import app.phonecode.PhoneCodeSource
import app.phonecode.PhoneCodeStreamMerger
import app.phonecode.PhoneCodeValidationUseCase
import app.phonecode.PhoneCodeValidationUseCaseImpl
import app.phonecode.ProviderResolver
import app.phonecode.ProviderResolverUseCase
import app.phonecode.ValtaTixStream
import app.phonecode.ValtaTixStreamSource
import app.phonecode.WhatsAppPhoneCodeHandler
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsRepository
import app.sms.OneTimeCodeUseCase
import app.sms.SmsCodeFetcher
import app.sms.SmsManager
import auth.AuthDataSource
import auth.flow.AuthFlowManager
import auth.flow.AuthStageStore
import auth.flow.AuthenticatorStateResource
import auth.flow.UiStageStore
import auth4.ChallengeProvider
import auth4.ChallengeSolver
import auth5.AuthenticatorLocalStorage
import auth5.PhoneCodeProviderHintRepository
import authenticator.AuthNavigator
import authenticator.FragmentFlowNavigator
import authenticator.OnboardingCoordinator
import authform.AuthenticatorForm
import com.cydaza.powlib.PowLib
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver
import com.cydaza.rider.presentation.verificationSms.SmsCodeObservable
import dagger.Module
import dagger.Provides
import dagger.Reusable
import device2.DeviceResource
import flavor.AppBuildResource
import phone.verification.PhoneVerificationService
import phone.verification.VerificationSession
import scheduling.SchedulerProvider2
import validation.MinLengthValidator
import validation.NonBlankValidator
import validation.PhoneValidator
import validation.Validator
import verification.OtpVerificationFlow

/**
 * Sign-in and sign-up logic of the authenticator screen: the flow manager and its stage stores,
 * phone code sources and the validators. Whatever is stateful (the stage stores, the flow manager)
 * is reusable, so every screen of the flow works on the same instance.
 */
@Module
class AuthenticatorCoreModule {

    /**
     * Built with no arguments. StageSaver, AuthenticatorFlow and SignupProcessor all receive this
     * store, and the component caches it, so each of them sees the stages the others wrote.
     */
    @Provides
    @Reusable
    fun provideUiStageStore(): UiStageStore = UiStageStore()

    /**
     * Gets both a ChallengeSolver and a ChallengeProvider that is itself built on a solver. In the
     * component these are two separate PowLibCalculator objects that share the one cached PowLib.
     * Being reusable, this flow manager is built once, and the OTP source, phone code validation,
     * result provider, URL checker and use case all read the same one.
     */
    @Provides
    @Reusable
    fun provideAuthFlowManager(
        otpVerificationFlow: OtpVerificationFlow,
        authDataSource: AuthDataSource,
        authenticatorStateResource: AuthenticatorStateResource,
        challengeSolver: ChallengeSolver,
        remoteSettingsRepository: RemoteSettingsRepository,
        challengeProvider: ChallengeProvider
    ): AuthFlowManager = AuthFlowManager(
        otpVerificationFlow,
        authDataSource,
        authenticatorStateResource,
        challengeSolver,
        remoteSettingsRepository,
        challengeProvider
    )

    /**
     * Unscoped, so each request builds a new AuthenticatorFlow. It holds no stage or flow state of
     * its own that others rely on, because it works over the shared UiStageStore and
     * AuthFlowManager.
     */
    @Provides
    fun provideAuthenticatorUseCase(
        uiStageStore: UiStageStore,
        authFlowManager: AuthFlowManager,
        authenticatorStateResource: AuthenticatorStateResource,
        providerResolverUseCase: ProviderResolverUseCase
    ): AuthenticatorUseCase =
        AuthenticatorFlow(uiStageStore, authFlowManager, authenticatorStateResource, providerResolverUseCase)

    /**
     * SignupProcessor takes the state resource first and the stage store second, the reverse of
     * this method's parameter list, so keep that order when editing the call.
     */
    @Provides
    fun provideProcessRunner(
        uiStageStore: UiStageStore,
        authenticatorStateResource: AuthenticatorStateResource,
        schedulerProvider: SchedulerProvider2,
        providerResolverUseCase: ProviderResolverUseCase
    ): ProcessRunner = SignupProcessor(authenticatorStateResource, uiStageStore, schedulerProvider, providerResolverUseCase)

    /**
     * Writes stages into UiStageStore on the given scheduler. This is the store the fragment
     * presenters for password, signup and recovery receive.
     */
    @Provides
    fun provideStageStore(uiStageStore: UiStageStore, schedulerProvider: SchedulerProvider2): StageStore =
        StageSaver(uiStageStore, schedulerProvider)

    /**
     * StageStateSaver and the StageStateProvider below wrap the same AuthStageStore. The component
     * gives the saver to the activity presenter and the provider to the login contract, so the two
     * presenters meet in one store instance.
     */
    @Provides
    fun provideStageStateStore(authStageStore: AuthStageStore, schedulerProvider: SchedulerProvider2): StageStateStore =
        StageStateSaver(authStageStore, schedulerProvider)

    @Provides
    fun provideStageProvider(authStageStore: AuthStageStore, schedulerProvider: SchedulerProvider2): StageProvider =
        StageStateProvider(authStageStore, schedulerProvider)

    /**
     * The result side of the flow: the reusable flow manager plus the app-wide authenticator
     * state, observed on the given scheduler.
     */
    @Provides
    fun provideResultProvider(
        authFlowManager: AuthFlowManager,
        authenticatorStateResource: AuthenticatorStateResource,
        schedulerProvider: SchedulerProvider2
    ): ResultProvider = AuthenticatorStateUseCase(authFlowManager, authenticatorStateResource, schedulerProvider)

    /**
     * Every OtpRequester built here talks to the same cached AuthFlowManager, so an OTP request
     * from one screen and its validation from another stay in one flow.
     */
    @Provides
    fun provideOtpRequestSource(authFlowManager: AuthFlowManager, schedulerProvider: SchedulerProvider2): OtpRequestSource =
        OtpRequester(authFlowManager, schedulerProvider)

    /**
     * Validates entered phone codes against the same cached AuthFlowManager that requested them.
     */
    @Provides
    fun providePhoneCodeValidationUseCase(authFlowManager: AuthFlowManager): PhoneCodeValidationUseCase =
        PhoneCodeValidationUseCaseImpl(authFlowManager)

    /**
     * A new CountdownTimer per request, so each phone verification view model runs its own
     * countdown rather than sharing one.
     */
    @Provides
    fun provideCountdownSource(schedulerProvider: SchedulerProvider2): CountdownSource = CountdownTimer(schedulerProvider)

    /**
     * Navigates between the fragments of the flow through the activity's support FragmentManager,
     * and uses AuthNavigator for destinations outside it.
     */
    @Provides
    fun provideOnboardingCoordinator(fragmentManager: FragmentManager, authNavigator: AuthNavigator): OnboardingCoordinator =
        FragmentFlowNavigator(fragmentManager, authNavigator)

    /**
     * Built on the app-wide DeviceResource; only the activity presenter asks for it in the
     * component.
     */
    @Provides
    fun provideDeviceAssignmentUseCase(deviceResource: DeviceResource, schedulerProvider: SchedulerProvider2): DeviceAssignmentUseCase =
        DeviceAssigner(deviceResource, schedulerProvider)

    /**
     * Only the pathProvider of the environment is handed on; nothing else of Environment2 reaches
     * DeviceInfoLoader.
     */
    @Provides
    fun provideUserStateProvider(environment: Environment2): UserStateProvider = DeviceInfoLoader(environment.pathProvider)

    /**
     * Combines the remote configuration with the build resource to give the configured mobile and
     * country data.
     */
    @Provides
    fun provideMobileDataSource(configurationProvider: ConfigurationProvider, appBuildResource: AppBuildResource): MobileDataSource =
        MobileDataRepository(configurationProvider, appBuildResource)

    /**
     * Reads build facts from AppBuildResource; the start screen view model is its consumer in the
     * component.
     */
    @Provides
    fun provideBuildCheck(appBuildResource: AppBuildResource): BuildCheck = AppBuildChecker(appBuildResource)

    // ==== Proof of work ==========================================================================

    @Provides
    @Reusable
    fun providePowLib(): PowLib = PowLib()

    /**
     * Unscoped, so each request wraps the single cached PowLib in a new PowLibCalculator that also
     * reports to analytics.
     */
    @Provides
    fun provideChallengeSolver(powLib: PowLib, analyticsTracker: AnalyticsTracker): ChallengeSolver =
        PowLibCalculator(powLib, analyticsTracker)

    /**
     * Combines a solver with the clock and the remote settings reader, so both the clock and the
     * settings feed into the proof a challenge gets.
     */
    @Provides
    fun provideChallengeProvider(
        challengeSolver: ChallengeSolver,
        clock: Clock2,
        remoteSettingsReader: RemoteSettingsReader
    ): ChallengeProvider = PowProofProvider(challengeSolver, clock, remoteSettingsReader)

    // ==== Phone codes (SMS and the messaging app) ================================================

    @Provides
    fun provideProviderResolverUseCase(permissionRequester: PermissionRequester): ProviderResolverUseCase =
        ProviderResolver(permissionRequester)

    /**
     * Like the resolver above, this is built on the PermissionRequester that the component takes
     * from ValtaTixDataModule. The component builds a fresh requester for each of these phone code
     * objects.
     */
    @Provides
    fun providePhoneCodeHandshakeUseCase(permissionRequester: PermissionRequester): PhoneCodeHandshakeUseCase =
        PhoneCodeHandshake(permissionRequester)

    /**
     * Bound to PhoneCodeProviderHandler over the same kind of PermissionRequester, and used by the
     * phone verification view model.
     */
    @Provides
    fun providePhoneCodeProviderHandler(permissionRequester: PermissionRequester): PhoneCodeProviderHandler =
        WhatsAppPhoneCodeHandler(permissionRequester)

    /**
     * The messaging-app side of phone codes; PhoneCodeSource merges it with the SMS side.
     */
    @Provides
    fun provideValtaTixStream(permissionRequester: PermissionRequester): ValtaTixStream = ValtaTixStreamSource(permissionRequester)

    /**
     * Reusable, so every SmsManager the component builds wraps this one receiver rather than a new
     * one.
     */
    @Provides
    @Reusable
    fun provideIncrementalSignUpSMSReceiver(): IncrementalSignUpSMSReceiver = IncrementalSignUpSMSReceiver()

    /**
     * A new SmsCodeObservable per request over the shared receiver and the component's context
     * (the app dependency's context, not the activity).
     */
    @Provides
    fun provideSmsManager(context: Context, receiver: IncrementalSignUpSMSReceiver): SmsManager =
        SmsCodeObservable(context, receiver)

    @Provides
    fun provideOneTimeCodeUseCase(smsManager: SmsManager): OneTimeCodeUseCase = SmsCodeFetcher(smsManager)

    /**
     * PhoneCodeStreamMerger takes the SMS use case first and the stream second, the reverse of
     * this method's parameter order.
     */
    @Provides
    fun providePhoneCodeSource(valtaTixStream: ValtaTixStream, oneTimeCodeUseCase: OneTimeCodeUseCase): PhoneCodeSource =
        PhoneCodeStreamMerger(oneTimeCodeUseCase, valtaTixStream)

    /**
     * The same PhoneVerificationService type feeds both the code request and the show check below,
     * but each request builds its own PhoneCodeProviderHintRepository from the context.
     */
    @Provides
    fun providePhoneVerificationService(context: Context): PhoneVerificationService = PhoneCodeProviderHintRepository(context)

    /**
     * Requests phone codes through the verification service handed in.
     */
    @Provides
    fun providePhoneCodeRequest(phoneVerificationService: PhoneVerificationService): PhoneCodeRequestUseCase =
        PhoneCodeRequestRepository(phoneVerificationService)

    /**
     * Needs no dependencies, so each request builds a new checker.
     */
    @Provides
    fun provideCanOpenPhoneCodeProviderAppUseCase(): CanOpenPhoneCodeProviderAppUseCase = PhoneCodeProviderAppChecker()

    /**
     * Combines the app check with the verification service; both are new objects per request.
     */
    @Provides
    fun provideCanShowPhoneCodeProvider(
        isProviderSdkAvailableUseCase: CanOpenPhoneCodeProviderAppUseCase,
        phoneVerificationService: PhoneVerificationService
    ): CanShowPhoneCodeProviderUseCase = PhoneCodeProviderShownCheck(isProviderSdkAvailableUseCase, phoneVerificationService)

    // ==== Stored sign-in data ====================================================================

    @Provides
    fun provideVerificationSession(context: Context): VerificationSession = AuthenticatorLocalStorage(context)

    /**
     * The session under this check is an AuthenticatorLocalStorage built from the context, new on
     * each request.
     */
    @Provides
    fun provideAvailabilityCheck(verificationSession: VerificationSession): AvailabilityCheck =
        DataAvailabilityChecker(verificationSession)

    /**
     * Clears cached sign-in data through the VerificationSession handed in.
     */
    @Provides
    fun provideDataClearer(verificationSession: VerificationSession): DataClearer = CachedDataClearer(verificationSession)

    // ==== Validators =============================================================================

    @Provides
    fun provideValidator(): Validator = NonBlankValidator()

    /**
     * A new MinLengthValidator per request; the password and reset password screens use it.
     */
    @Provides
    fun provideMinLengthValidator(): MinLengthValidator = MinLengthValidator()

    /**
     * A new PhoneValidator per request, used by the two mobile sign-in view models.
     */
    @Provides
    fun providePhoneValidator(): PhoneValidator = PhoneValidator()

    /**
     * The three validators check, in this order, plain text fields, the password and the email.
     */
    @Provides
    fun provideAuthenticatorForm(
        authenticatorValidatorApi: Validator,
        authenticatorValidatorMobile: Validator,
        authenticatorValidatorLogin: Validator
    ): AuthenticatorForm = AuthenticatorForm(authenticatorValidatorApi, authenticatorValidatorMobile, authenticatorValidatorLogin)
}
