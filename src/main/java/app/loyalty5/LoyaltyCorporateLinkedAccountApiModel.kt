/*
 * Linked corporate account data: an email and a validation time, either of which may be absent.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LoyaltyCorporateLinkedAccountApiModel(
    @SerializedName("email")
    var email: String? = null,

    @SerializedName("validated_at")
    var validatedAt: Date? = null,
)
