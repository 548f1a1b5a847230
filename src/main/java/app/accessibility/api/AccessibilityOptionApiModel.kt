/*
 * Holds one accessibility option as Gson reads it by the serialized names, and converts it into
 * the domain AccessibilityOption.
 */
package app.accessibility.api

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import com.google.gson.annotations.SerializedName

data class AccessibilityOptionApiModel(
    @SerializedName("key") private var key: String,
    @SerializedName("title") private var title: String,
    @SerializedName("subtitle") private var subtitle: String,
    @SerializedName("enabled") private var enabled: Boolean
) {

    /**
     * The arguments are positional, so title and subtitle come before key here, which is a
     * different order from the declaration.
     */
    fun toAccessibilityOption(): AccessibilityOption = AccessibilityOption(
        title,
        subtitle,
        key,
        enabled
    )
}
