package app.authenticator2

import app.phonecode.ProviderResolverUseCase
import app.rxutil.singleToCompletable
import auth.flow.AuthenticatorStateResource
import auth.flow.UiStageStore
import auth2.AccountKind
import auth2.AuthUiState
import auth2.CodeProvider
import auth2.Flow2
import io.reactivex.Completable
import io.reactivex.Single
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

/**
 * Authentication process
 *
 * Executes all the necessary steps required for the user to signup
 */
class SignupProcessor(
    private val stateResource: AuthenticatorStateResource, // Resource used to persist the account kind (Mobile | Email | Social) chosen by the user
    private val stageResource: UiStageStore, // Resource used to persist the stages during the sign up flow
    private val threadScheduler: SchedulerProvider2,
    private val getAuthenticatorPhoneCodeProvider: ProviderResolverUseCase // UseCase used to retrieve the phone code provider
) : ProcessRunner {

    /**
     * Schedulers from threadScheduler apply to the whole chain, including the account-kind save.
     */
    override fun runFlow(process: AccountKind, flow: Flow2): Completable =
        runProcess(process, flow).applySchedulersCompletable(threadScheduler)

    private fun runProcess(process: AccountKind, flow: Flow2): Completable {
        // The account kind is persisted first; if that throws, no stage is resolved or pushed.
        return Completable.fromCallable { saveState(process) }
            .andThen(createStageSingle(process, flow))
            .map(::saveStage)
            .singleToCompletable()
    }

    /**
     * Each account kind maps to its first UI stage; only Mobile needs an asynchronous phone code
     * provider lookup.
     */
    private fun createStageSingle(process: AccountKind, flow: Flow2): Single<AuthUiState> =
        when (process) {
            AccountKind.Mobile -> getAuthenticatorPhoneCodeProvider.execute().map(::resolvePhoneCodeProvider)
            // Email starts with both trailing fields null.
            AccountKind.Email -> Single.just(AuthUiState.EmailUI(flow, null, null))
            AccountKind.Social -> Single.just(AuthUiState.GoogleUi)
        }

    private fun saveStage(stage: AuthUiState) {
        stageResource.pushUiStage(stage)
    }

    private fun saveState(process: AccountKind) {
        stateResource.saveAccountKind(process)
    }

    companion object {
        private fun resolvePhoneCodeProvider(provider: CodeProvider): AuthUiState =
            AuthUiState.PhoneNumberUI(
                phoneCodeProvider = provider
            )
    }
}
