/*
 * Gson request body whose nullable amount is serialized as selected_amount.
 */
package tips

import com.google.gson.annotations.SerializedName

data class PutTipApiModel(
    @SerializedName("selected_amount")
    private val amount: Int?
)
