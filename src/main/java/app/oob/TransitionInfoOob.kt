/*
 * Copies the id, title and subtitle from transition_info_v2 into a TransitionInfo domain value
 * without changing them.
 */
package app.oob

import app.journey.state2.TransitionInfo
import com.google.gson.annotations.SerializedName

data class TransitionInfoOob(
        @SerializedName("id") var id: String,
        @SerializedName("title") var title: String,
        @SerializedName("subtitle") var subtitle: String
) {
    fun toTransitionInfo(): TransitionInfo {
        // The arguments are passed by position, so they must stay in the order id, title,
        // subtitle.
        return TransitionInfo(id, title, subtitle)
    }
}
