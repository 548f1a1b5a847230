/*
 * Defines three analytics property names, step, button and error_message, as singleton objects of
 * a sealed type.
 */
package app.gardafen

import analytics2.AnalyticsPropertyName

sealed class UiComponentTag(name: String) : AnalyticsPropertyName(name) {
    object StepTag : UiComponentTag("step")
    object ButtonTag : UiComponentTag("button")
    object ErrorMessageTag : UiComponentTag("error_message")
}
