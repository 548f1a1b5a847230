package app.company

import app.company3.UserData
import app.company3.fromRawName
import com.google.gson.annotations.SerializedName

data class MyCompanyUserApiModel(
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("external_url")
    val externalUrl: String?
) {
    /**
     * state is converted with fromRawName, and the avatar and external URLs may be null and are
     * passed on as null.
     */
    fun toDomain() =
        UserData(
            avatarUrl = avatarUrl,
            fullName = fullName,
            role = role,
            id = id,
            state = state.fromRawName(),
            externalUrl = externalUrl
        )
}
