package company

import com.google.gson.annotations.SerializedName

/**
 * The answer of the company users' notifications call: how many users are in the asked state.
 */
data class FlowBuilderKt(
    @SerializedName("count")
    val count: Int
) {
    fun toCount(): Int = count
}
