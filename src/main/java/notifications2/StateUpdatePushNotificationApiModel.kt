package notifications2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class StateUpdatePushNotificationApiModel(
    val title: String,
    val body: String,
    val journeyIdentifier: String,
    val userIdentifier: String,
    val stateName: String,
    val isHotHire: Boolean,
) {
    companion object Factory {
        /**
         * Missing keys become "". is_hothire is true only for "true" in any letter case, so "TRUE"
         * gives true and "1" gives false.
         */
        fun fromPayload(payload: Map<String, String>): StateUpdatePushNotificationApiModel {
            return StateUpdatePushNotificationApiModel(
                title = payload["title"] ?: "",
                body = payload["body"] ?: "",
                journeyIdentifier = payload["journey_id"] ?: "",
                userIdentifier = payload["rider_id"] ?: "",
                stateName = payload["event"] ?: "",
                isHotHire = payload["is_hothire"]?.toBoolean() ?: false,
            )
        }
    }
}
