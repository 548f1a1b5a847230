/*
 * Validates a phone number through FirebaseUI's phone sign-in and reads the validated number back.
 * startPhoneValidationProcess launches the sign-in screen from the held activity, prefilled when
 * phone info is given. The outcome returns as an activity result, which handleResult turns into a
 * success, error or cancelled call on the listener. getPhoneInfo reads the signed-in Firebase
 * user's number and splits it into a country code and a national number. Failures in getPhoneInfo
 * go through handleError, which both reports and logs them.
 */
package com.cydaza.rider.presentation.phonevalidation

import android.app.Activity
import com.cydaza.rider.domain.common.ActivityResult
import com.cydaza.rider.domain.log.AppLogger
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cydaza.rider.R
import org.funktionale.either.Either
import java.util.Locale

class FirebasePhoneValidator constructor(val activity: Activity): PhoneValidator {

    /**
     * getPhoneInfo uses this exception, with its default message, when there is no phone number to
     * read.
     */
    class EmptyFirebaseUserException(message: String ="Empty Firebase user"): Exception(message)

    private fun getPhoneBuilderConfig(phoneInfo: PhoneInfo?): AuthUI.IdpConfig {
        val phoneProviderBuilder = AuthUI.IdpConfig.PhoneBuilder()
        phoneInfo?.let {
            // Prefills the number in international form: prefix "34" and number "600123456"
            // give "+34600123456". With no phoneInfo nothing is prefilled.
            phoneProviderBuilder.setDefaultNumber("+${it.prefix}${it.number}")
        }
        return phoneProviderBuilder.build()
    }

    override fun startPhoneValidationProcess(phoneInfo: PhoneInfo?) {
        activity.let {
            val once = AuthUI.getInstance()
                    .createSignInIntentBuilder()
                    .setTheme(R.style.FirebaseAuthTheme)
                    .setAvailableProviders(listOf(
                            getPhoneBuilderConfig(phoneInfo)
                    )).build()
            // The outcome arrives in the activity's onActivityResult under request code 98.
            it.startActivityForResult(once, 98)
        }
    }

    override fun getPhoneInfo(success: (phoneInfo: PhoneInfo) -> Unit, error: (errorString: String?) -> Unit) {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.currentUser?.phoneNumber?.let {
            try {
                // The region from the default locale matters only for numbers without a leading
                // plus. For "+34600123456" the country code is 34 and the national number is
                // 600123456, the same split that getPhoneBuilderConfig joins back together.
                val parsedNumber = PhoneNumberUtil.getInstance().parse(it, Locale.getDefault().toString())
                val countryCode = parsedNumber.countryCode.toString()
                val nationalNumber = parsedNumber.nationalNumber.toString()
                success(PhoneInfo(countryCode, nationalNumber))
            } catch (e: NumberParseException) {
                handleError(e, error)
            }
        } ?: handleError(EmptyFirebaseUserException(), error)
    }

    private fun handleError(exception: Exception, error: (errorString: String?) -> Unit) {
        // localizedMessage can be null, which is why the callback takes String?.
        error(exception.localizedMessage)
        AppLogger.of(this).error(exception, { exception.localizedMessage })
    }

    override fun handleResult(result: Either<ActivityResult.FailureWithData, ActivityResult.SuccessWithData>, listener: PhoneValidationResultListener) {
        super.handleResult(result, listener)
        result.fold({
            handleFail(it.data, listener)
        }, {
            listener.onValidationSuccess()
        })
    }

    private fun handleFail(data: Map<String, Any>, delegate: PhoneValidationResultListener) {
        // Without an IdpResponse in the result data the flow ended with no answer from FirebaseUI
        if (data.containsKey("extra_idp_response")) {
            data["extra_idp_response"]?.let {
                // The cast throws a ClassCastException if the entry is not an IdpResponse.
                val response = it as IdpResponse
                response.error?.run {
                    AppLogger.of(this@FirebasePhoneValidator).error(this, { "Firebase auth phone number error with message: $localizedMessage" })
                }
                // Any IdpResponse counts as a validation error, even one with no error set; that
                // case only skips the log line.
                delegate.onValidationError()
            } ?: delegate.onValidationCancelled()
        } else {
            delegate.onValidationCancelled()
        }
    }
}
