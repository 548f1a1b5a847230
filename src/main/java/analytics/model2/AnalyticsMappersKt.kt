package analytics.model2

import analytics.model.AnalyticsEventDto
import analytics.model.UserActionDto
import analytics.model.ValueDto

/**
 * The fields cross over: the event's buid becomes the DTO uuid, and its uuid becomes userId. Keep
 * this when renaming fields.
 */
fun AnalyticsEvent.toAnalyticsConfig() =
    AnalyticsEventDto(
        uuid = buid,
        buid = uuid,
        version = version,
        channel = channel,
        timestamp = timestamp,
        acceptLanguage = acceptLanguage,
        userAction = userAction.toSessionConfig()
    )

fun UserAction.toSessionConfig() =
    UserActionDto(
        category = category,
        action = action,
        label = label,
        value = value.toEventConfig()
    )

fun Value.toEventConfig() =
    ValueDto(
        operatingSystemVersion = operatingSystemVersion,
        channelName = channelName,
        conversationType = conversationType,
        device = device,
        userType = userType,
        source = source
    )
