/*
 * Gson wire form of a profile verification event. Each field is written under its snake_case key;
 * methodName goes out as verification_name, and step is nested under step_info.
 */
package app.profileverification

import com.google.gson.annotations.SerializedName

data class ProfileVerificationEventApiModel(
    @SerializedName("check_id")
    val checkId: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("region_id")
    val regionId: String,

    @SerializedName("verification_name")
    val methodName: String,

    @SerializedName("step_info")
    val step: StepApiModel
)
