package app.menu.secondary

import com.google.gson.annotations.SerializedName

/**
 * The notice shown on a sidebar item: its text and how important it is.
 */
data class ThreadScheduler(
    @SerializedName("message") val message: String,
    @SerializedName("importance") val importance: String?
)
