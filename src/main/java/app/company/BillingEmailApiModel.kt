package app.company

import app.company2.BillingContactEmail
import com.google.gson.annotations.SerializedName

data class BillingEmailApiModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("is_principal")
    val isPrincipal: Boolean
) {
    /**
     * Copies email and is_principal into BillingContactEmail one to one.
     */
    fun toDomain() =
        BillingContactEmail(
            email = email,
            isPrincipal = isPrincipal
        )
}
