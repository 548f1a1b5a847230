package app.company

import app.company3.UserStatsData
import com.google.gson.annotations.SerializedName

data class MyCompanyUserStatsApiModel(
    @SerializedName("totals")
    val totals: MyCompanyUserStatsTotalApiModel?,
    @SerializedName("invite_users_url")
    val inviteUsersUrl: String?,
    @SerializedName("external_users_url")
    val externalUsersUrl: String?
) {
    /**
     * Null totals stay null rather than becoming zero counts, and both URLs pass through as given.
     */
    fun toDomain() =
        UserStatsData(
            totals = totals?.toDomain(),
            inviteUsersUrl = inviteUsersUrl,
            externalUsersUrl = externalUsersUrl
        )
}
