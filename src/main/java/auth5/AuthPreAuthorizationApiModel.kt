/*
 * JSON pre-authorization pair; unlike its sibling credential models, both fields are non-null.
 */
package auth5

import com.google.gson.annotations.SerializedName

data class AuthPreAuthorizationApiModel(
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("index")
    val index: Int
)
