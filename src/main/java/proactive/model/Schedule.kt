/*
 * Serializable schedule holding one required Frequency, under an explicit serial name.
 */
package proactive.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Schedule")
internal data class Schedule(

    val frequency: Frequency,
)
