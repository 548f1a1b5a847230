/*
 * Serializable wrapper that reads the JSON "data" field into waitTimeData, typed as
 * ProvideUserFactory.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.WaitTimeDataResponse")
 data class WaitTimeDataResponse(

    @SerialName("data")
    val waitTimeData: ProvideUserFactory,
)
