/*
 * Holds the blocking message that Gson reads from the blacklist response's nested object.
 */
package app.user

import com.google.gson.annotations.SerializedName

data class UserBlacklistInformationMessageApiModel(
    @field:SerializedName("title") var title: String,
    @field:SerializedName("message") var message: String,
    @field:SerializedName("icon") var icon: String,
    @field:SerializedName("contact_form_url") var contactFormUrl: String
)
