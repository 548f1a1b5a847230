package auth.phonehint

import android.content.Intent
import com.cydaza.rider.presentation.authenticator.phone.usecase.InputTypeNotAllowedException
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import io.reactivex.Single as a0_2

class PhoneNumberExtractor(private val signInClient: SignInClient) :
    Transformer<Any?, String> {

    override fun transform(data: Any?): a0_2<String> {
        // Any is accepted, but only an Intent can hold the hint result. Other inputs go to a0_2.error
        // instead of throwing.
        if (data !is Intent) {
            return a0_2.error(
                InputTypeNotAllowedException("Only Intent types are allowed")
            )
        }
        return try {
            val number = signInClient.getPhoneNumberFromIntent(data)
            a0_2.just(number)
        } catch (e: ApiException) {
            a0_2.error(e)
        }
    }
}
