/*
 * Gson model for the call-context reply; either field stays null when absent.
 */
package app.calneria.data

import com.google.gson.annotations.SerializedName

class CallContextResponse {
    @SerializedName("type")
    val type: String? = null
    @SerializedName("context")
    val context: ContextResponse? = null
}
