/*
 * Pairs an integration id with its platform, under an explicit serial name.
 */
package proactive.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Integration")
internal data class Integration(
    val id: String,
    val type: IntegrationType
)
