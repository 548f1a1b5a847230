package app.company

import app.company3.UserStatsTotalData
import com.google.gson.annotations.SerializedName

data class MyCompanyUserStatsTotalApiModel(
    @SerializedName("current")
    val current: Int,
    @SerializedName("active")
    val active: Int,
    @SerializedName("pending")
    val pending: Int
) {
    /**
     * Counts are copied as they are, and nothing here checks how current, active and pending
     * relate.
     */
    fun toDomain() =
        UserStatsTotalData(
            current = current,
            active = active,
            pending = pending
        )
}
