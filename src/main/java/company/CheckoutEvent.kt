package company

import com.google.gson.annotations.SerializedName

/**
 * The body of a company user's state change: the raw name of the state the user is moved to.
 */
data class CheckoutEvent(
    @SerializedName("state")
    val state: String
)
