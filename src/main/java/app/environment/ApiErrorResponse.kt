/*
 * Gson body for API errors; any field whose JSON key is missing stays null.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class ApiErrorResponse {
    @SerializedName("message") val message: String? = null
    @SerializedName("errors") val errors: HashMap<String, Collection<String>>? = null
    @SerializedName("error_type") val errorType: String? = null
}
