/*
 * Gson model of per-field validation errors from the authenticator API. Each property holds a list
 * of messages for one form field, and any field absent from the JSON stays null.
 */
package auth5

import com.google.gson.annotations.SerializedName

internal data class AuthenticatorFormFieldApiError(
	@SerializedName("cc") val countryCode: List<String>? = null,
	@SerializedName("num") val phoneNumber: List<String>? = null,
	@SerializedName("email") val email: List<String>? = null,
	@SerializedName("email_code") val emailCode: List<String>? = null,
	@SerializedName("password") val password: List<String>? = null,
	@SerializedName("code") val code: List<String>? = null,
	@SerializedName("first") val firstName: List<String>? = null,
	@SerializedName("last") val lastName: List<String>? = null
)
