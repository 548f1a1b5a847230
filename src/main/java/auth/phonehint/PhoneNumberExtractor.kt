package auth.phonehint

import android.content.Intent
import com.cydaza.rider.presentation.authenticator.phone.usecase.InputTypeNotAllowedException
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import wl0.a0_2

class PhoneNumberExtractor(private val signInClient: SignInClient) :
    Transformer<Any, String> {

    override fun transform(data: Any): a0_2<String> {
        // Any is accepted, but only an Intent can hold the hint result. Other inputs go to a0_2.t
        // instead of throwing.
        if (data !is Intent) {
            return a0_2.t(
                InputTypeNotAllowedException("Only Intent types are allowed")
            )
        }
        return try {
            val number = signInClient.getPhoneNumberFromIntent(data)
            a0_2.D(number)
        } catch (e: ApiException) {
            a0_2.t(e)
        }
    }
}
