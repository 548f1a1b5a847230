/*
 * Keeps a local flag for each provider and phone number in private SharedPreferences.
 * sendVerificationCode sets the flag to true, and isPhoneVerified reads it back, defaulting to
 * false. Both return deferred Rx sources, so nothing is read or written until subscription.
 */
package auth5

import android.content.Context
import android.content.SharedPreferences
import auth2.CodeProvider
import phone.verification.PhoneVerificationService
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class PhoneCodeProviderHintRepository(
	context: Context
) : PhoneVerificationService {
	
	private val sharedPreferences: SharedPreferences =
		context.getSharedPreferences("phone_code_provider_hint", Context.MODE_PRIVATE)
	
	/**
	 * Returns true only after sendVerificationCode has run for the same provider and the exact
	 * same number string.
	 */
	override fun isPhoneVerified(provider: CodeProvider, phoneNumber: String): a0_2<Boolean> =
		a0_2.fromCallable { sharedPreferences.getBoolean(hintKey(provider, phoneNumber), false) }
	
	override fun sendVerificationCode(provider: CodeProvider, phoneNumber: String): b_2 =
		b_2.fromCallable {
			// apply updates the in-memory preferences at once and writes to disk in the
			// background.
			sharedPreferences.edit()
				.putBoolean(hintKey(provider, phoneNumber), true)
				.apply()
		}
	
	fun CodeProvider.hintPrefix(): String = when (this) {
		CodeProvider.SMS -> "sms"
		CodeProvider.WHATSAPP -> "whatsapp"
	}
	
	// Preference key: "<provider>_<phone number>"
	fun hintKey(provider: CodeProvider, phoneNumber: String): String =
		"${provider.hintPrefix()}_${phoneNumber}"
	
	companion object
}
