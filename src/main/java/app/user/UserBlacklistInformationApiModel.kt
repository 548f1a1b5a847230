package app.user

import com.google.gson.annotations.SerializedName

/**
 * This class should hold the response of the blacklist information API.
 */
data class UserBlacklistInformationApiModel(
    @field:SerializedName("blacklisted") var blacklisted: Boolean,
    @field:SerializedName("reason") var reason: String?,
    @field:SerializedName("should_block_from_ordering_journeys") var shouldBlockFromOrderingJourneys: Boolean,
    @field:SerializedName("blocking_message") var message: UserBlacklistInformationMessageApiModel?
)
