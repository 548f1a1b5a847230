/*
 * Request body carrying the two phone numbers to be masked, sent as "from" and "to".
 */
package phonemask

import com.google.gson.annotations.SerializedName

data class PhoneMaskFromToApiRequest(
    @SerializedName("from")
    private val from: String,
    @SerializedName("to")
    private val to: String
)
