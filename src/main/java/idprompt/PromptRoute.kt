/*
 * Analytics events for the ID number prompt, one class each for the prompt being viewed, tapped
 * and completed successfully.
 */
package idprompt

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class PromptRoute(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(),
) : AnalyticsEvent(name, properties) {
    /**
     * Only the name is passed up, so each of these events carries the default empty property map.
     */
    sealed class PromptEvent(name: String) : PromptRoute(name) {
        class PromptViewEvent : PromptEvent("app-id_number_prompt_view")
        class PromptTapEvent : PromptEvent("app-id_number_prompt_tap")
        class PromptSuccessEvent : PromptEvent("app-id_number_prompt_success")
    }
}
