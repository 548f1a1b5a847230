/*
 * Gson model of an error response, which toModel turns into an ActionRequiredException holding the
 * mapped requested action, the error code and the extra info.
 */
package app.error2

import actions2.ActionRequestedApiModel
import actions2.toDomain
import app.error.model.ActionRequiredException
import com.google.gson.annotations.SerializedName

data class ErrorApiModel(
  @SerializedName("extra_info") private var extraInfo: HashMap<String, Any?>?,
  @SerializedName("error_code") private var errorCode: String,
  @SerializedName("action_requested") private var actionRequestedApiModel: ActionRequestedApiModel
) {

  /**
   * A missing extra_info field becomes an empty map, so the exception never receives null extra
   * info.
   */
  fun toModel() = ActionRequiredException(
    actionRequested = actionRequestedApiModel.toDomain(),
    errorCode = errorCode,
    extraInfo = extraInfo ?: hashMapOf<String, Any?>()
  )
}
