/*
 * Requests a one-time code through the auth flow manager, passing true as its first flag along
 * with the provider, step and resend choice.
 */
package app.authenticator2

import auth.flow.AuthFlowManager
import auth2.AuthenticationStep
import auth2.CodeProvider
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class OtpRequester(
    private val validationResource: AuthFlowManager,
    private val threadScheduler: SchedulerProvider2,
) : OtpRequestSource {

    override fun requestOtp(
        codeProvider: CodeProvider?,
        step: AuthenticationStep?,
        requestResendOtp: Boolean,
    ): Completable = validationResource.authenticate(true, codeProvider, step, requestResendOtp)

    /**
     * Adds the scheduler handling that requestOtp leaves to the caller, and always requests
     * without resend, since requestResendOtp keeps its default of false.
     */
    @Deprecated("")
    override fun executeScheduled(
        codeProvider: CodeProvider?,
        step: AuthenticationStep?,
    ): Completable = requestOtp(codeProvider, step).applySchedulersCompletable(threadScheduler)
}
