/*
 * Gson model of a pre-authorization challenge that can be converted to the domain
 * PreAuthorization.
 */
package auth5

import auth2.PreAuthorization
import com.google.gson.annotations.SerializedName

internal data class PreAuthorizationApiModel(
	@SerializedName("nonce") val nonce: String,
	@SerializedName("target") val target: Int
) {

	/**
	 * Copies both fields unchanged.
	 */
	fun toDomain(): PreAuthorization = PreAuthorization(nonce, target)
}
