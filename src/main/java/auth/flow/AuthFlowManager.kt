/*
 * Drives an authentication attempt as Rx chains over a shared AuthenticatorStateResource.
 * authenticate reads the stored state, first fetches an initial proof-of-work challenge or solves
 * a pending pre-authorization, then passes the state to OtpVerificationFlow.startVerification. The
 * outcome updates the stored pre-authorization and flow id and can be pushed to authResultRelay.
 * An error result is rethrown, so the returned Completable fails. authenticateWithUrl takes a
 * separate route through AuthDataSource.fetch.
 */
package auth.flow

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.rxutil.singleToCompletable
import auth.AuthDataSource
import auth2.AuthError
import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.AuthenticatorSuccess
import auth2.CodeProvider
import auth2.PowResult
import auth2.PreAuthorization
import auth4.ChallengeProvider
import auth4.ChallengeSolver
import either.Either
import logging3.loggerOf
import verification.OtpVerificationFlow
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.SingleSource as e0_2
import io.reactivex.Observable as r_2

class AuthFlowManager(
    private val api: OtpVerificationFlow,
    private val silentAuthApi: AuthDataSource,
    private val stateResource: AuthenticatorStateResource,
    private val powCalculator: ChallengeSolver,
    private val remoteSettingsResource: RemoteSettingsRepository,
    private val initialPoWGenerator: ChallengeProvider
) {

    /**
     * Property to emit a new result of the overall authentication flow.
     */
    private val authResultRelay: RxSubject<Either<AuthError, AuthenticatorSuccess>> = RxSubjectWrapper.create()

    /**
     * Stream of the authentication result from the overall authentication
     * flow.
     */
    fun getAuthResultStream(): r_2<Either<AuthError, AuthenticatorSuccess>> = authResultRelay.asObservable()

    /**
     * Fetches the current stored auth state and processes the pre-auth steps needed for the given auth step.
     */
    fun getStateWithStep(step: AuthenticationStep?): a0_2<AuthenticatorState> {
        // fromCallable defers the state read until subscription, so each subscriber works from the
        // state stored at that moment rather than when the Single was built.
        return a0_2.fromCallable(::fetchState)
            .flatMap { state -> resolveNextStep(step, state) }
    }

    /**
     * Fetches the current stored auth state.
     */
    private fun fetchState(): AuthenticatorState = stateResource.state()

    /**
     * Branch order matters: the initial PoW challenge wins over a pending preAuth, and a state
     * with neither is passed on unchanged. For example, step EMAIL with requiresPow true and the
     * remote flag on takes the first branch even when preAuth is set.
     */
    private fun resolveNextStep(nextStep: AuthenticationStep?, state: AuthenticatorState): a0_2<AuthenticatorState> {
        return when {
            shouldUsePowFor(state, nextStep) -> completeWithoutPow()
            state.preAuth != null -> resolvePreAuth(state.preAuth!!)
            else -> a0_2.just(state)
        }
    }

    // region Auth Flow

    private fun shouldUsePowFor(state: AuthenticatorState, nextStep: AuthenticationStep?): Boolean =
        nextStep != null && isPowRequired(nextStep, state) && isPowEnabled

    /**
     * Clears the stored flow id and stores the fetched result, then re-reads the state so the
     * returned value already carries both writes; a failed fetch is logged and still fails the
     * Single.
     */
    private fun completeWithoutPow(): a0_2<AuthenticatorState> =
        initialPoWGenerator.getChallenge()
            .doOnError(::logInitialPowFailure)
            .doOnSuccess(::clearPendingAndSetState)
            .map { getCurrentState() }

    private fun logInitialPowFailure(e: Throwable) =
        loggerOf(this).error(e, "Initial PoW calculation failed: ${e.message}")

    private fun clearPendingAndSetState(powResult: PowResult?) = stateResource.setFlowId(null).also { stateResource.setPowResult(powResult) }

    private fun getCurrentState(): AuthenticatorState = stateResource.state()

    fun authenticate(
        shouldPublishResult: Boolean,
        codeProvider: CodeProvider?,
        step: AuthenticationStep?,
        requestResendOtp: Boolean
    ): b_2 {
        // A previous PoW result is cleared on subscription. A Left is rethrown inside doOnSuccess,
        // which turns it into an error of the returned Completable, while a Right completes it and
        // flatMapCompletable drops its value.
        return getStateWithStep(step)
            .flatMap { s -> requestAuthStep(codeProvider, step, requestResendOtp, s) }
            .doOnSuccess { authResult -> handleAuthResult(shouldPublishResult, authResult) }
            .doOnSubscribe { stateResource.setPowResult(null) }
            .flatMapCompletable { b_2.complete() }
    }

    private fun requestAuthStep(
        codeProvider: CodeProvider?,
        step: AuthenticationStep?,
        requestResendOtp: Boolean,
        state: AuthenticatorState
    ): e0_2<Either<AuthError, AuthenticatorSuccess>> {
        return api.startVerification(state, codeProvider, step, requestResendOtp)
    }

    /**
     * Runs on both outcomes: setPreAuth gets the error's preAuthorization, or null on success,
     * which clears it. The result is published before a Left is thrown, so listeners also see
     * errors that fail the caller's chain.
     */
    private fun handleAuthResult(emitResult: Boolean, authResult: Either<AuthError, AuthenticatorSuccess>) {
        val error = authResult.getLeftOrNull()
        val preAuth = error?.preAuthorization
        stateResource.setPreAuth(preAuth)

        // The stored flow id is what calculatePowForPreAuth later checks to choose the plain
        // challenge solve.
        if (error is AuthError.MissingCredentialsError) {
            stateResource.setFlowId(error.flowId)
        }

        if (emitResult) {
            authResultRelay.onNext(authResult)
        }

        error?.let {
            throw it
        }
    }

    fun authenticateWithUrl(authUrl: String?): b_2 {
        return silentAuthApi.fetch(authUrl)
            .doOnSuccess { handleAuthUrlResult(it) }
            .singleToCompletable()
    }

    /**
     * Unlike handleAuthResult, this always publishes, leaves preAuth untouched and throws only
     * UnknownError; other errors are published without failing the chain.
     */
    private fun handleAuthUrlResult(authResult: Either<AuthError, AuthenticatorSuccess>) {
        val error = authResult.getLeftOrNull()

        if (error is AuthError.MissingCredentialsError) {
            stateResource.setFlowId(error.flowId)
        }

        authResultRelay.onNext(authResult)
        if (error is AuthError.UnknownError) throw error
    }

    // endregion

    // region Proof Of Work Logic

    private fun isPowRequired(step: AuthenticationStep, state: AuthenticatorState): Boolean {
        // Only PHONE_NUMBER, SOCIAL_SIGN_IN and EMAIL can demand PoW, and then only when the
        // stored state has requiresPow set.
        val stepChallengesPow = when (step) {
            AuthenticationStep.PHONE_NUMBER,
            AuthenticationStep.SOCIAL_SIGN_IN,
            AuthenticationStep.EMAIL -> true

            else -> false
        }
        return stepChallengesPow && state.requiresPow
    }

    /**
     * Checks if the auth state has a flow id.
     */
    private fun hasPreAuthorization(state: AuthenticatorState): Boolean {
        return state.flowId != null
    }

    private fun calculatePow(preAuthorization: PreAuthorization): PowResult {
        return powCalculator.solveChallenge(preAuthorization.nonce, preAuthorization.target)
    }

    /**
     * With a flow id stored, only nonce and target are solved; without one, the login credentials
     * go into the solve through buildPreAuthorization.
     */
    private fun calculatePowForPreAuth(preAuthorization: PreAuthorization): PowResult {
        val state = stateResource.state()
        return if (hasPreAuthorization(state)) {
            calculatePow(preAuthorization)
        } else {
            buildPreAuthorization(state, preAuthorization)
        }
    }

    private fun buildPreAuthorization(
        state: AuthenticatorState,
        preAuthorization: PreAuthorization
    ): PowResult {
        // Email is preferred over the full phone number; if both are null, error() throws
        // IllegalStateException, which resolvePreAuth's fromCallable turns into a logged failure.
        val loginId = state.email ?: state.getFullPhoneNumber() ?: error("Trying to handle preAuthorization with missing email and mobile number!")
        val password = state.password ?: error("Trying to handle preAuthorization with missing password!")
        return powCalculator.solveLoginChallenge(
            loginId,
            password,
            preAuthorization.nonce,
            preAuthorization.target
        )
    }

    private val isPowEnabled: Boolean
        get() = remoteSettingsResource.getBooleanSetting(RemoteSettingKey.IAM_POW_ENABLED)

    /**
     * Solves the challenge on subscription, stores the result, then returns the state read after
     * that write.
     */
    private fun resolvePreAuth(preAuthorization: PreAuthorization): a0_2<AuthenticatorState> =
        a0_2.fromCallable { calculatePowForPreAuth(preAuthorization) }
            .doOnError(::logPowFailure)
            .doOnSuccess(::setPowResult)
            .map(::getCurrentStateAfter)

    private fun logPowFailure(e: Throwable) = loggerOf(this).error(e, "PoW calculation failed: ${e.message}")

    private fun setPowResult(powResult: PowResult?): Unit = stateResource.setPowResult(powResult)

    private fun getCurrentStateAfter(powResult: PowResult?): AuthenticatorState = stateResource.state()

    // endregion
}
