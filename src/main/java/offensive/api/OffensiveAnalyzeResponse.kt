/*
 * Gson-mapped analysis reply carrying the boolean read from "result".
 */
package offensive.api

import com.google.gson.annotations.SerializedName

data class OffensiveAnalyzeResponse(
    @SerializedName("result")
    val result: Boolean
)
