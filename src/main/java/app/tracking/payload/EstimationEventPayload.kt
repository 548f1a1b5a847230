/*
 * Groups a list of products, an optional selected ID, stops, a timestamp, a type string and a user
 * ID into one DomainModel record; selectedId is the only nullable field.
 */
package app.tracking.payload

import analytics.DomainModel
import com.cydaza.rider.domain.journey.Stop
import journey.creation.NordaVanUIInfo
import java.util.Date

data class EstimationEventPayload(
    val products: List<NordaVanUIInfo>,
    val selectedId: String?,
    val stops: List<Stop>,
    val timeStamp: Date,
    val type: String,
    val userId: String
) : DomainModel
