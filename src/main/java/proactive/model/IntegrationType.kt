/*
 * Platforms an integration can target; JSON uses the lowercase serial names, so "ios" maps to IOS.
 */
package proactive.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.IntegrationType")
internal enum class IntegrationType {
    @SerialName("android")
    ANDROID,

    @SerialName("ios")
    IOS,

    @SerialName("web")
    WEB
}
