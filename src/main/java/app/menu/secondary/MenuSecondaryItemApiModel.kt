/*
 * Holds one secondary menu entry as Gson reads it; toMenuItems turns it into a MenuItem, filling
 * defaults for the nullable title, uri, priority and section.
 */
package app.menu.secondary

import com.google.gson.annotations.SerializedName

data class MenuSecondaryItemApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("link_text") val linkText: String?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("section") val section: String?,
    @SerializedName("notification") val notification: ThreadScheduler?
)
