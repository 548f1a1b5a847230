/*
 * Gson request body carrying a tip amount and a tip kind.
 */
package tips

import com.google.gson.annotations.SerializedName

data class PostTipApiModel(
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("kind")
    private val kind: String
)
