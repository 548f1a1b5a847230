/*
 * Writes authenticator form input into a shared state resource, either as a whole state or one
 * field at a time. Each form field is routed to its own setter on the resource. The single-field
 * write is wrapped in a Completable, so it runs only when subscribed, on the schedulers that the
 * provider applies.
 */
package app.authenticator2

import auth.flow.AuthenticatorStateResource
import auth2.AccountKind
import auth2.AuthenticatorState
import auth2.FormField
import auth2.FormField.*
import auth2.PowResult
import auth2.PreAuthorization
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class AuthenticatorFieldWriter(
    private val resource: AuthenticatorStateResource,
    private val threadScheduler: SchedulerProvider2,
) : AuthenticatorFieldSetter {

    override fun setState(state: AuthenticatorState) = resource.setState(state)

    override fun writeFieldAsync(field: FormField, value: Any?): Completable {
        // fromCallable defers the write until subscription, and anything the write throws, such as
        // the UNKNOWN case, ends the Completable with an error instead of throwing to the caller.
        return Completable.fromCallable { value.writeField(field) }.applySchedulersCompletable(threadScheduler)
    }

    override fun reset() = resource.reset()

    private fun Any?.writeField(field: FormField) {
        // Text fields use a safe cast, so a value of another type is written as null. PRE_AUTH,
        // MODE and POW_RESULT use hard casts, so a wrong type fails with a cast error, and MODE
        // also fails on null.
        when (field) {
            MOBILE_NUMBER -> resource.setMobilePhoneNumber(this as? String)
            MOBILE_COUNTRY_PREFIX -> resource.setMobileCountryPrefix(this as? String)
            COUNTRY ->resource.setCountry(this as? String)
            VERIFICATION_CODE -> resource.setVerificationCode(this as? String)
            EMAIL -> resource.setEmail(this as? String)
            EMAIL_CODE -> resource.setEmailCode(this as? String)
            PASSWORD -> resource.setPassword(this as? String)
            NAME_FIRST_NAME -> resource.setFirstName(this as? String)
            NAME_LAST_NAME -> resource.setLastName(this as? String)
            PASSWORD_RECOVERY_CODE -> resource.setPasswordRecoveryCode(this as? String)
            PASSWORD_RECOVERY_EMAIL -> resource.setPasswordRecoveryEmail(this as? String)
            PRE_AUTH -> resource.setPreAuth(this as PreAuthorization?)
            MODE -> resource.setMode(this as AccountKind)
            POW_RESULT -> resource.setPowResult(this as PowResult?)
            SOCIAL_TOKEN -> resource.setSocialToken(this as? String)
            AVATAR_URL -> resource.setAvatarUrl(this as? String)
            PHONE_NUMBER_VERIFICATION_ID -> resource.setPhoneNumberVerificationId(this as? String?)
            UNKNOWN -> throw IllegalArgumentException("A real field must be selected")
        }
    }

}
