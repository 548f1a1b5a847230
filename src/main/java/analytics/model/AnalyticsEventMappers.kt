/*
 * Copies serialized analytics event DTOs into the analytics.model2 types, field by field.
 * toAnalyticsEvent copies the flat fields and hands the nested user action to toUserAction, which
 * hands its value to toActionValue, so one call converts the whole tree top-down.
 */
package analytics.model

import analytics.model2.AnalyticsEvent
import analytics.model2.UserAction
import analytics.model2.Value

internal fun AnalyticsEventDto.toAnalyticsEvent(): AnalyticsEvent {
    return AnalyticsEvent(
        buid = buid,
        uuid = uuid,
        version = version,
        channel = channel,
        timestamp = timestamp,
        acceptLanguage = acceptLanguage,
        userAction = userAction.toUserAction()
    )
}

internal fun UserActionDto.toUserAction(): UserAction {
    return UserAction(
        category = category,
        action = action,
        label = label,
        value = value.toActionValue()
    )
}

/**
 * Every field is copied as is, with no defaulting or checks at any level.
 */
internal fun ValueDto.toActionValue(): Value {
    return Value(
        operatingSystemVersion = operatingSystemVersion,
        channelName = channelName,
        conversationType = conversationType,
        device = device,
        userType = userType,
        source = source
    )
}
