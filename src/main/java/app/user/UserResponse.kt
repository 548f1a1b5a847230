package app.user

import com.google.gson.annotations.SerializedName

/**
 * The user as GET and PATCH rider/api/user return it.
 */
data class UserResponse(
    @SerializedName("user") val user: UserApiModel
)
