/*
 * Request body with an optional wait count, written by Gson under "wait".
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

class WaitApiModel(
    @SerializedName("wait") private val wait: Int?
)
