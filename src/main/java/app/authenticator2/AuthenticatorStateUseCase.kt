/*
 * Turns successful authentication results into session results for the caller and ignores errors.
 * Each success becomes one AuthenticatorResult. It holds a session built from the success's user
 * and authorization, the next step to take, the provider name from the stored state, and the user
 * type.
 */
package app.authenticator2

import app.user3.Session2
import auth.flow.AuthFlowManager
import auth.flow.AuthenticatorStateResource
import auth2.ActionType
import auth2.AdditionalStep
import auth2.AuthError
import auth2.AuthenticatorResult
import auth2.AuthenticatorSuccess
import auth2.Flow2
import either.Either
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class AuthenticatorStateUseCase(
    private val resource: AuthFlowManager,
    private val stateResource: AuthenticatorStateResource,
    private val threadScheduler: SchedulerProvider2,
) : ResultProvider {

    override fun execute(): Observable<AuthenticatorResult> =
        resource.getAuthResultStream()
            .flatMap { it.toStateUpdate() }
            .applySchedulersObservable(threadScheduler)

    /**
     * A left produces an empty Observable, so errors emit nothing here and never end the stream.
     */
    private fun Either<AuthError, AuthenticatorSuccess>.toStateUpdate() =
        getRightOrNull()
            ?.run {
                Observable.just(
                    AuthenticatorResult(
                        Session2(user, authorization),
                        additionalStep(),
                        stateResource.state().getProviderName(),
                        userType,
                    ),
                )
            }
            ?: Observable.empty()

    /**
     * Sign-up wins over the mobile-update hint: a SIGNUP flow whose hints include UPDATE_MOBILE
     * still gives SIGN_UP.
     */
    private fun AuthenticatorSuccess.additionalStep() = when {
        flow == Flow2.SIGNUP -> AdditionalStep.SIGN_UP
        hints.contains(ActionType.UPDATE_MOBILE) -> AdditionalStep.UPDATE_PHONE
        else -> AdditionalStep.NONE
    }

}
