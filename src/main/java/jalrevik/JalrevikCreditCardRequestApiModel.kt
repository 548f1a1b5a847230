/*
 * Gson serializes the card fields under snake_case JSON names, e.g. fullName as full_name and
 * verificationValue as verification_value; every field is a non-null string.
 */
package jalrevik

import com.google.gson.annotations.SerializedName

data class JalrevikCreditCardRequestApiModel(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("number") val number: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String,
    @SerializedName("verification_value") val verificationValue: String
)
