/*
 * Dagger module that builds the authenticator screens' presenters and view models from shared use
 * cases, and returns each one only as a plain ViewModel or BasePresenter2<*>. Most builders take
 * the same three collaborators, AuthenticatorStateSource, AuthenticatorFieldSetter and
 * OtpRequestSource, so those screens read and write authenticator state through these interfaces
 * rather than holding it. Each provider method only forwards its parameters to a constructor and
 * adds no logic of its own. The module also supplies a RiderViewModelFactory over the map of
 * view-model providers and a SavedStateStore tied to the AuthenticatorActivity.
 */
package com.cydaza.rider.presentation.authenticator.injector

import androidx.lifecycle.ViewModel

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity

import phoneverification.PhoneVerificationViewModel

import app.authenticator.password.AuthenticatorPasswordPresenter
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.AvailabilityCheck
import app.authenticator2.CountdownSource
import app.authenticator2.MobileDataSource
import app.authenticator2.MobileDataUseCase
import app.authenticator2.OtpRequestSource
import app.authenticator2.StageStore
import app.authenticator2.StateClearer
import app.authenticator2.UserStateProvider
import app.authenticator3.GPayConfirmationPresenter
import mobilelogin.MobileLoginViewModel
import app.authenticator4.PhoneSignInViewModel
import app.build.BuildCheck
import app.di15.UserUseCaseModule
import mvi.SavedStateStore
import app.passwordrecovery.di.PasswordRecoveryPresenterModule
import app.phonecode.CanOpenPhoneCodeProviderAppUseCase
import app.phonecode.CanShowPhoneCodeProviderUseCase
import app.phonecode.PhoneCodeHandshakeUseCase
import app.phonecode.PhoneCodeProviderHandler
import app.phonecode.PhoneCodeRequestUseCase
import app.phonecode.PhoneCodeSource
import app.phonecode.PhoneCodeValidationUseCase
import app.presentation.base.BasePresenter2
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import registration.RegistrationPresenter
import app.remotesettings2.RemoteSettingsReader
import app.resetpassword.ResetPasswordViewModel
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import analytics2.AnalyticsTracker
import auth.phonehint.PhoneHintAction
import auth.phonehint.Transformer
import authenticator.AuthNavigator
import authenticator.LoginViewContract
import authenticator.WebNavigator
import authenticator.form.AuthenticatorFormViewModel
import authform.FormFieldValidator
import ixtavex.IxtaVexViewModel
import experiments.ExperimentVariantProvider
import password.recovery.ResetPassword
import password.recovery.ValidateRecovery
import scheduling.SchedulerProvider2
import validation.MinLengthValidator
import validation.PhoneValidator
import viewstate.ViewStateReader

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Provider

/**
 * The includes list installs the bindings of UserUseCaseModule and PasswordRecoveryPresenterModule
 * in any component that installs this module, so parameters below may be supplied from there.
 */
@Module(includes = [UserUseCaseModule::class, PasswordRecoveryPresenterModule::class])
internal class AuthenticatorViewModelModule {

    /**
     * Builds PhonePrefixSelectorPresenter with no arguments and exposes it only through the
     * wildcard BasePresenter2<*> type, so callers cannot see its concrete class.
     */
    @Provides
    fun provideNoOpPresenter(): BasePresenter2<*> {
        return PhonePrefixSelectorPresenter()
    }

    /**
     * Builds the credentials form view model. Note that getTermsOfContract has the type
     * UserStateProvider, which is the same type the phone sign-in builders receive as
     * getTermsLinksUseCase.
     */
    @Provides
    fun provideCredentialsViewModel(
        savedStateStore: SavedStateStore,
        getAuthenticatorStateUseCase: AuthenticatorStateSource,
        saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
        validateAuthenticatorStateUseCase: OtpRequestSource,
        formFieldValidator: FormFieldValidator,
        navigator: WebNavigator,
        resourcesProvider: StringProvider,
        getTermsOfContract: UserStateProvider,
        analytics: AnalyticsTracker,
        viewStateLoader: ViewStateReader,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        invalidLoginMethodController: LoginViewContract,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        // The thirteen arguments are passed by position in the same order as the parameters above,
        // so they must follow the constructor's parameter order. The compiler catches a swap only
        // when the two constructor slots take different types.
        return AuthenticatorFormViewModel(
            savedStateStore,
            getAuthenticatorStateUseCase,
            saveAuthenticatorStateUseCase,
            validateAuthenticatorStateUseCase,
            formFieldValidator,
            navigator,
            resourcesProvider,
            getTermsOfContract,
            analytics,
            viewStateLoader,
            getRemoteSettingsUseCase,
            invalidLoginMethodController,
            threadScheduler
        )
    }

    /**
     * GPayConfirmationPresenter gets the state reader and writer, but not the OtpRequestSource
     * that the other form screens receive.
     */
    @Provides
    fun provideFinishFlowPresenter(
        finishFlowNavigator: AuthNavigator,
        analytics: AnalyticsTracker,
        getAuthenticatorStateUseCase: AuthenticatorStateSource,
        saveAuthenticatorStateUseCase: AuthenticatorFieldSetter
    ): BasePresenter2<*> {
        return GPayConfirmationPresenter(
            finishFlowNavigator,
            analytics,
            getAuthenticatorStateUseCase,
            saveAuthenticatorStateUseCase
        )
    }

    /**
     * The password presenter has the most collaborators of the presenters here. Besides the three
     * state collaborators, it takes the StageStore, the ValidateRecovery use case and a
     * MinLengthValidator, the same validator type that ResetPasswordViewModel receives.
     */
    @Provides
    fun provideRecoveryPresenter(
        getAuthenticatorStateUseCase: AuthenticatorStateSource,
        saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
        validateAuthenticatorStateUseCase: OtpRequestSource,
        publishAuthenticatorUIStage: StageStore,
        sendRecoveryEmailUseCase: ValidateRecovery,
        passwordValidator: MinLengthValidator,
        analytics: AnalyticsTracker,
        navigator: WebNavigator
    ): BasePresenter2<*> {
        // Arguments are passed one for one in the order of the method parameters above.
        return AuthenticatorPasswordPresenter(
            getAuthenticatorStateUseCase,
            saveAuthenticatorStateUseCase,
            validateAuthenticatorStateUseCase,
            publishAuthenticatorUIStage,
            sendRecoveryEmailUseCase,
            passwordValidator,
            analytics,
            navigator
        )
    }

    /**
     * Takes sixteen dependencies, six of them with PhoneCode in their type name. The call below
     * uses named arguments, so order does not matter there. However, several names differ from the
     * local ones (getAuthenticatorStateUseCase becomes getAuthenticatorState), so renaming a
     * constructor parameter breaks this call.
     */
    @Provides
    fun provideOtpViewModel(
        getAuthenticatorStateUseCase: AuthenticatorStateSource,
        saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
        validateAuthenticatorStateUseCase: OtpRequestSource,
        navigator: WebNavigator,
        analytics: AnalyticsTracker,
        resendVerificationCodeCountdownUseCase: CountdownSource,
        viewStateLoader: ViewStateReader,
        canOpenPhoneCodeProviderAppUseCase: CanOpenPhoneCodeProviderAppUseCase,
        openPhoneCodeProviderAppUseCase: PhoneCodeProviderHandler,
        threadScheduler: SchedulerProvider2,
        subscribeToPhoneCodesUseCase: PhoneCodeSource,
        shouldShowOpenPhoneCodeProviderAppHint: CanShowPhoneCodeProviderUseCase,
        markPhoneCodeProviderAppHintShownUseCase: PhoneCodeRequestUseCase,
        invalidLoginMethodController: LoginViewContract,
        resourcesProvider: StringProvider,
        requestSendOtpUseCase: PhoneCodeValidationUseCase
    ): ViewModel {
        // The first constructor parameter keeps its default value.
        return PhoneVerificationViewModel(
            viewStateLoader = viewStateLoader,
            getAuthenticatorState = getAuthenticatorStateUseCase,
            saveAuthenticatorState = saveAuthenticatorStateUseCase,
            validateAuthenticatorState = validateAuthenticatorStateUseCase,
            canOpenPhoneCodeProviderApp = canOpenPhoneCodeProviderAppUseCase,
            subscribeToPhoneCodes = subscribeToPhoneCodesUseCase,
            resendVerificationCodeCountdownUseCase = resendVerificationCodeCountdownUseCase,
            shouldShowOpenPhoneCodeProviderAppHint = shouldShowOpenPhoneCodeProviderAppHint,
            markPhoneCodeProviderAppHintShown = markPhoneCodeProviderAppHintShownUseCase,
            openPhoneCodeProviderApp = openPhoneCodeProviderAppUseCase,
            invalidLoginMethodController = invalidLoginMethodController,
            navigator = navigator,
            analytics = analytics,
            resourcesProvider = resourcesProvider,
            threadScheduler = threadScheduler,
            requestSendOtpUseCase = requestSendOtpUseCase
        )
    }

    /**
     * Positional arguments follow the IxtaVexViewModel constructor order.
     */
    @Provides
    fun provideStartViewModel(
        navigator: WebNavigator,
        analyticsService: AnalyticsTracker,
        mustNavigateToAdminUseCase: BuildCheck,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        publicViewStateLoader: ViewStateReader,
        hasLoggedInBefore: AvailabilityCheck,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        invalidLoginMethodController: LoginViewContract,
        resetAuthenticationStateUseCase: StateClearer
    ): ViewModel {
        // This is the only builder that takes StateClearer, BuildCheck, AvailabilityCheck and
        // ExperimentVariantProvider. It takes none of the state reader, state writer or
        // OtpRequestSource.
        return IxtaVexViewModel(
            navigator,
            analyticsService,
            mustNavigateToAdminUseCase,
            getRemoteSettingsUseCase,
            publicViewStateLoader,
            hasLoggedInBefore,
            getExperimentVariantUseCase,
            invalidLoginMethodController,
            resetAuthenticationStateUseCase
        )
    }

    /**
     * This method and provideMobilePhoneViewModel declare identical parameter lists and pass them
     * in identical order. They differ only in building MobileLoginViewModel rather than
     * PhoneSignInViewModel, so a change made to one provider's arguments does not carry over to
     * the other.
     */
    @Provides
    fun provideMobileLoginViewModel(
        getAuthenticatorState: AuthenticatorStateSource,
        saveAuthenticatorState: AuthenticatorFieldSetter,
        getPhoneInformation: MobileDataSource,
        validateAuthenticatorState: OtpRequestSource,
        phoneValidator: PhoneValidator,
        analytics: AnalyticsTracker,
        resourcesProvider: StringProvider,
        navigator: WebNavigator,
        getStaticMobileData: MobileDataUseCase,
        getTermsLinksUseCase: UserStateProvider,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        getPhoneNumberHint: PhoneHintAction,
        getPhoneNumberFromHint: Transformer<Any?, String>,
        startPhoneCodeProviderHandshakes: PhoneCodeHandshakeUseCase,
        invalidLoginMethodController: LoginViewContract,
        viewStateLoader: ViewStateReader,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        // getTermsLinksUseCase is passed seventh, ahead of resourcesProvider and navigator, which
        // departs from the parameter order above. Positional arguments must follow the
        // constructor's order, not this method's order.
        return MobileLoginViewModel(
            getAuthenticatorState,
            saveAuthenticatorState,
            getPhoneInformation,
            validateAuthenticatorState,
            phoneValidator,
            analytics,
            getTermsLinksUseCase,
            resourcesProvider,
            navigator,
            getStaticMobileData,
            getRemoteSettingsUseCase,
            getPhoneNumberHint,
            getPhoneNumberFromHint,
            startPhoneCodeProviderHandshakes,
            invalidLoginMethodController,
            viewStateLoader,
            threadScheduler
        )
    }

    @Provides
    fun provideMobilePhoneViewModel(
        getAuthenticatorState: AuthenticatorStateSource,
        saveAuthenticatorState: AuthenticatorFieldSetter,
        getPhoneInformation: MobileDataSource,
        validateAuthenticatorState: OtpRequestSource,
        phoneValidator: PhoneValidator,
        analytics: AnalyticsTracker,
        resourcesProvider: StringProvider,
        navigator: WebNavigator,
        getStaticMobileData: MobileDataUseCase,
        getTermsLinksUseCase: UserStateProvider,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        getPhoneNumberHint: PhoneHintAction,
        getPhoneNumberFromHint: Transformer<Any?, String>,
        startPhoneCodeProviderHandshakes: PhoneCodeHandshakeUseCase,
        invalidLoginMethodController: LoginViewContract,
        viewStateLoader: ViewStateReader,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        // Uses the same argument order as provideMobileLoginViewModel, including
        // getTermsLinksUseCase in the seventh slot.
        return PhoneSignInViewModel(
            getAuthenticatorState,
            saveAuthenticatorState,
            getPhoneInformation,
            validateAuthenticatorState,
            phoneValidator,
            analytics,
            getTermsLinksUseCase,
            resourcesProvider,
            navigator,
            getStaticMobileData,
            getRemoteSettingsUseCase,
            getPhoneNumberHint,
            getPhoneNumberFromHint,
            startPhoneCodeProviderHandshakes,
            invalidLoginMethodController,
            viewStateLoader,
            threadScheduler
        )
    }

    /**
     * RegistrationPresenter gets only the three state collaborators, the WebNavigator and
     * analytics. Unlike the password presenter, it receives no StageStore and no recovery use
     * case.
     */
    @Provides
    fun provideRegistrationPresenter(
        getAuthenticatorState: AuthenticatorStateSource,
        saveAuthenticatorState: AuthenticatorFieldSetter,
        validateAuthenticatorState: OtpRequestSource,
        navigator: WebNavigator,
        analytics: AnalyticsTracker
    ): BasePresenter2<*> {
        return RegistrationPresenter(
            getAuthenticatorState,
            saveAuthenticatorState,
            validateAuthenticatorState,
            navigator,
            analytics
        )
    }

    @Provides
    fun provideResetPasswordViewModel(
        passwordValidator: MinLengthValidator,
        resetPasswordUseCase: ResetPassword,
        getAuthenticatorState: AuthenticatorStateSource,
        saveAuthenticatorState: AuthenticatorFieldSetter,
        validateAuthenticatorState: OtpRequestSource,
        navigator: WebNavigator,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        // passwordValidator and resetPasswordUseCase come first here, ahead of the three state
        // collaborators. The password and registration presenters, by contrast, start with the
        // state reader.
        return ResetPasswordViewModel(
            passwordValidator,
            resetPasswordUseCase,
            getAuthenticatorState,
            saveAuthenticatorState,
            validateAuthenticatorState,
            navigator,
            resourcesProvider,
            analyticsService
        )
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    @Reusable
    fun provideSavedStateStore(authenticatorActivity: AuthenticatorActivity): SavedStateStore {
        // The label is a fixed literal, so every store built by this method carries the same label
        // alongside the activity.
        return SavedStateStore(
            "AuthenticatorActivity",
            authenticatorActivity
        )
    }
}
