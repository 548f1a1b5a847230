/*
 * Defines the accessibility feature's analytics events as a sealed hierarchy over AnalyticsEvent,
 * each with a fixed event name and a property map. Property keys are typed objects, and the source
 * enum supplies the string sent for where the screen was opened.
 */
package accessibility4

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

/**
 * Properties default to an empty map, which is what the declaration link tap event sends.
 */
sealed class AccessibilityEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {
    sealed class AccessibilityPropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object WipPropertyKey : AccessibilityPropertyKey("isWIP")
        object SourcePropertyKey : AccessibilityPropertyKey("source")
    }

    /**
     * Each value is the string sent under the source property.
     */
    enum class AccessibilitySource(val value: String) {
        MENU("menu"),
        ONBOARDING("onboarding")
    }

    data object AccessibilityDeclarationLinkTap :
        AccessibilityEvent(name = "app-menu_acccessibility_declaration_link_tap")

    /**
     * The option's own key becomes a property name whose value is its enabled flag; for example,
     * key "key1" with enabled true sends "key1" to true, alongside isWIP and source.
     */
    class AccessibilitySubmitEvent(
        key: String,
        enabled: Boolean,
        isWIP: Boolean,
        source: AccessibilitySource
    ) : AccessibilityEvent(
        name = "app-menu_accessibility_submit",
        properties = mapOf(
            AnalyticsPropertyName(key) to booleanWrapper(enabled),
            AccessibilityPropertyKey.WipPropertyKey to booleanWrapper(isWIP),
            AccessibilityPropertyKey.SourcePropertyKey to stringWrapper(source.value)
        )
    )

    class AccessibilityViewEvent(source: AccessibilitySource) : AccessibilityEvent(
        name = "app-menu_accessibility_view",
        properties = mapOf(
            AccessibilityPropertyKey.SourcePropertyKey to stringWrapper(source.value)
        )
    )
}
