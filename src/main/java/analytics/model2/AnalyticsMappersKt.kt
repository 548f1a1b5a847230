/*
 * Converts an AnalyticsEvent into its DTO form field by field. The nested user action and its
 * value go through the two mappers below, so one call on the event builds the whole DTO tree.
 */
package analytics.model2

import analytics.model.AnalyticsEventDto
import analytics.model.UserActionDto
import analytics.model.ValueDto

/**
 * Each field goes to the DTO field of the same name, as AnalyticsEventDto.toAnalyticsEvent reads
 * them back.
 */
fun AnalyticsEvent.toAnalyticsConfig() =
    AnalyticsEventDto(
        uuid = uuid,
        buid = buid,
        version = version,
        channel = channel,
        timestamp = timestamp,
        acceptLanguage = acceptLanguage,
        userAction = userAction.toSessionConfig()
    )

/**
 * Copies the three plain fields and maps the nested value.
 */
fun UserAction.toSessionConfig() =
    UserActionDto(
        category = category,
        action = action,
        label = label,
        value = value.toEventConfig()
    )

/**
 * Copies the six value fields one to one.
 */
fun Value.toEventConfig() =
    ValueDto(
        operatingSystemVersion = operatingSystemVersion,
        channelName = channelName,
        conversationType = conversationType,
        device = device,
        userType = userType,
        source = source
    )
