/*
 * JSON shape of a name, split into the keys "first" and "last".
 */
package auth5

import com.google.gson.annotations.SerializedName

data class AuthNameCredentialsApiModel(
    @SerializedName("first")
    val firstName: String?,
    @SerializedName("last")
    val lastName: String?
)
