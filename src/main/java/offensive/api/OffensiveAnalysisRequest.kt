/*
 * Request body for text analysis, which Gson serializes under snake_case keys; only text is
 * non-null.
 */
package offensive.api

import com.google.gson.annotations.SerializedName

data class OffensiveAnalysisRequest(
    @SerializedName("text")
  private val text: String,
    @SerializedName("language")
  private val language: String?,
    @SerializedName("journey_id")
  private val journeyID: String?,
    @SerializedName("user_id")
  private val userID: String?
)
