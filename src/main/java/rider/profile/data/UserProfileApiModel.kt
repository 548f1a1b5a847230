/*
 * Gson model for the profile response, holding the user, the loyalty programs and the mobile data;
 * StaticCountryData is imported here under the alias MobileDataApiModel.
 */
package rider.profile.data

import com.cydaza.rider.data.authenticator.usecase.StaticCountryData as MobileDataApiModel
import app.user.UserApiModel
import com.google.gson.annotations.SerializedName

data class UserProfileApiModel(
    @SerializedName("user")
    var user: UserApiModel,
    @SerializedName("loyalty_programs")
    var loyaltyPrograms: List<LoyaltyProgramApiModel>,
    @SerializedName("mobile_data")
    var mobileData: MobileDataApiModel
)
