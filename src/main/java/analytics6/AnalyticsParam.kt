/*
 * Names the properties that the auth analytics events carry. Each object passes its snake_case
 * wire key to AnalyticsPropertyName, so the key sent is that string and not the Kotlin name.
 * Renaming an object leaves the event unchanged, while editing the string changes what is
 * reported. Because it is a sealed class of data objects, the set of keys is closed and each key
 * has exactly one instance.
 */
package analytics6

import analytics2.AnalyticsPropertyName

/**
 * Keys of the auth analytics event properties.
 */
sealed class AnalyticsParam(name: String) : AnalyticsPropertyName(name) {
    data object ButtonParam : AnalyticsParam("button")
    data object CodeProviderParam : AnalyticsParam("code_provider")
    data object CountryParam : AnalyticsParam("country")
    data object DeeplinkParam : AnalyticsParam("deeplink")
    data object EntryParam : AnalyticsParam("entry")
    data object ErrorParam : AnalyticsParam("error")
    data object FailReasonParam : AnalyticsParam("fail_reason")
    data object FlowEntryPointParam : AnalyticsParam("flow_entry_point")
    data object FlowParam : AnalyticsParam("flow")
    data object IamFlowIdParam : AnalyticsParam("iam_flow_id")
    data object LoginMethodParam : AnalyticsParam("login_method")
    data object NewChannelParam : AnalyticsParam("new_channel")
    data object PhoneNumberParam : AnalyticsParam("phone_number")
    data object PrefillResultParam : AnalyticsParam("prefill_result")
    data object PreviousScreenParam : AnalyticsParam("previous_screen")
    /**
     * previous_source and previous_user_id are keys separate from source and user_id, so one event
     * can report both the earlier and the current value.
     */
    data object PreviousSourceParam : AnalyticsParam("previous_source")
    data object PreviousUserIdParam : AnalyticsParam("previous_user_id")
    data object SocialLoginErrorReasonParam : AnalyticsParam("social_login_error_reason")
    data object SourceParam : AnalyticsParam("source")
    data object StatusParam : AnalyticsParam("status")
    data object UserIdParam : AnalyticsParam("user_id")
    data object UserTypeParam : AnalyticsParam("user_type")
    data object ValidParam : AnalyticsParam("valid")
}
