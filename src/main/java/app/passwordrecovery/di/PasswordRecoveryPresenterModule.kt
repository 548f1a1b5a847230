/*
 * Dagger module that builds the two presenters of the password recovery flow from use cases,
 * authenticator state helpers, navigation and analytics. Both providers return BasePresenter<*>,
 * so consumers see only the base type. Both share the ValidateRecovery use case, StageStore,
 * AuthenticatorFieldSetter, AuthenticatorStateSource, WebNavigator and AnalyticsTracker.
 */
package app.passwordrecovery.di

import app.presentation.base.BasePresenter
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.StageStore
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import authenticator.WebNavigator
import password.recovery.RequestPasswordRecovery
import password.recovery.ValidateRecovery
import passwordrecovery.PasswordRecoveryCodePresenter
import app.account.recovery.RecoveryEmailPresenter
import validation.Validator
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PasswordRecoveryPresenterModule {

    /**
     * Only the Validator bound under the name email-validator can fill this parameter; an unnamed
     * Validator binding would not match it. The arguments go to the constructor by position, so
     * their order must follow RecoveryEmailPresenter's parameter list.
     */
    @Provides
    fun provideSendRecoveryEmailPresenter(
        @Named("email-validator") emailValidator: Validator,
        sendRecoveryEmailUseCase: ValidateRecovery,
        getAuthenticatorState: AuthenticatorStateSource,
        navigator: WebNavigator,
        publishAuthenticatorUIStage: StageStore,
        saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
        analyticsService: AnalyticsTracker
    ): BasePresenter<*> =
        RecoveryEmailPresenter(
            emailValidator,
            sendRecoveryEmailUseCase,
            getAuthenticatorState,
            navigator,
            publishAuthenticatorUIStage,
            saveAuthenticatorStateUseCase,
            analyticsService
        )

    /**
     * This call also passes arguments by position, and here navigator comes after the stage store,
     * the reverse of the email presenter, so keep this order when editing the call.
     */
    @Provides
    fun provideRecoveryCodePresenter(
        checkEmailRecoveryCode: RequestPasswordRecovery,
        getAuthenticatorState: AuthenticatorStateSource,
        sendRecoveryEmailUseCase: ValidateRecovery,
        publishAuthenticatorUIStage: StageStore,
        navigator: WebNavigator,
        saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider
    ): BasePresenter<*> =
        PasswordRecoveryCodePresenter(
            checkEmailRecoveryCode,
            getAuthenticatorState,
            sendRecoveryEmailUseCase,
            publishAuthenticatorUIStage,
            navigator,
            saveAuthenticatorStateUseCase,
            analyticsService,
            resourcesProvider
        )
}
