package corporateaccount

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that links a corporate account by its email.
 */
data class LinkCorporateAccountRequest(
    @SerializedName("email") val email: String
)
