package estimationapi

import actions2.SingleActionRequestedApiModel
import com.google.gson.annotations.SerializedName

/**
 * Error body of a refused estimation that asks the rider to do something first.
 */
data class ActionRequiredErrorApiModel(
    @SerializedName("action_requested")
    val actionRequested: SingleActionRequestedApiModel?
)
