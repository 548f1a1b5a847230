/*
 * Top-level authorization request, serialized by Gson under the snake_case names below.
 */
package auth5

import com.google.gson.annotations.SerializedName

/**
 * credentials, clientId and requestMobile are non-null; country, method and
 * networkOperatorConnectivity may be null.
 */
data class AuthorizationRequestApiModel(
	@SerializedName("credentials") val credentials: AuthCredentialsApiModel,
	@SerializedName("client_id") val clientId: String,
	@SerializedName("country") val country: String?,
	@SerializedName("method") val method: String?,
	@SerializedName("request_mobile") val requestMobile: Boolean,
	@SerializedName("network_operator_connectivity") val networkOperatorConnectivity: String?
)
