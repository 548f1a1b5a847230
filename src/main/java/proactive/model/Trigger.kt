/*
 * Serializable trigger pairing a TriggerType with a duration that decodes as null when omitted.
 */
package proactive.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Trigger")
internal data class Trigger(

    val type: TriggerType,

    val duration: Int? = null,
)
