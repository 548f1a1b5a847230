/*
 * Defines the analytics events reported during new-user onboarding. Each event is a subclass of
 * one shared base that prefixes its name and carries a map of properties. Events that take
 * arguments turn an enum result or a string into a wrapped value under one of three property keys.
 * Object events carry no properties. The nested enums hold the exact strings reported for each
 * user choice.
 */
package onboarding2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

/**
 * Every name gets this prefix, so "welcome_screen_view" is sent as
 * "app-auth_onboarding_welcome_screen_view". Properties default to an empty map.
 */
sealed class OnboardingAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
        AnalyticsEvent("app-auth_onboarding_$name", properties) {

    class WelcomeView(location: Region): OnboardingAnalyticsEvent(
        name = "welcome_screen_view",
        properties = mapOf(
            EventProperty.LocationProperty to stringWrapper(location.value)
        )
    )

    class WelcomeTap(result: WelcomeResult): OnboardingAnalyticsEvent(
        name = "welcome_screen_tap",
        properties = mapOf(
            EventProperty.ResultProperty to stringWrapper(result.value)
        )
    )

    object AddPhotoSuccess: OnboardingAnalyticsEvent(name = "add_photo_success")

    object AddPhotoDialogView: OnboardingAnalyticsEvent(name = "add_photo_dialog_view")

    class AddPhotoDialogTap(result: AddPhotoResult): OnboardingAnalyticsEvent(
        name = "add_photo_dialog_tap",
        properties = mapOf(
            EventProperty.ResultProperty to stringWrapper(result.value)
        )
    )

    /**
     * A null default option is reported as the string "none" instead of being left out, so every
     * instance carries the default_option key.
     */
    class PaymentMethodView(defaultOption: String?): OnboardingAnalyticsEvent(
        name = "payment_method_view",
        properties = mapOf(
            EventProperty.DefaultOptionProperty to (defaultOption?.let{stringWrapper(it)} ?: stringWrapper("none"))
        )
    )

    class PaymentMethodTap(result: PaymentMethodResult): OnboardingAnalyticsEvent(
        name = "payment_method_tap",
        properties = mapOf(
            EventProperty.ResultProperty to stringWrapper(result.value)
        )
    )

    /**
     * The chosen option string is recorded under the result key, not the default_option key.
     */
    class PaymentMethodSelectionTap(defaultOption: String): OnboardingAnalyticsEvent(
        name = "payment_method_selection_tap",
        properties = mapOf(
            EventProperty.ResultProperty to stringWrapper(defaultOption)
        )
    )

    class AccessibilityTapEvent(result: AccessibilityTapResult): OnboardingAnalyticsEvent(
        name = "accesibility_tap",
        properties = mapOf(
            EventProperty.ResultProperty to stringWrapper(result.value)
        )
    )

    /**
     * These are the property keys shared by the events. Each object passes its literal key name to
     * the analytics property base type.
     */
    sealed class EventProperty(propertyName: String): AnalyticsPropertyName(propertyName) {
        object LocationProperty : EventProperty(propertyName = "location")

        object ResultProperty : EventProperty(propertyName = "result")

        object DefaultOptionProperty : EventProperty(propertyName = "default_option")
    }

    /**
     * Each constant's value is the exact string sent with the event. Renaming a constant leaves
     * the reported data unchanged, but editing its value changes it.
     */
    enum class Region(val value: String) {
        ES("ES"),
        LATAM("LATAM")
    }

    enum class PaymentMethodResult(val value: String){
        NOT_NOW("not_now"),
        CONTINUE("continue")
    }

    enum class WelcomeResult(val value: String) {
        CLOSE("close"),
        CONTINUE("continue"),
        ADD_PHOTO("add_photo")
    }

    enum class AddPhotoResult(val value: String) {
        TAKE_PHOTO("take_photo"),
        GALERY("galery"),
        CLOSE("close")
    }

    enum class AccessibilityTapResult(val value: String) {
        NOT_NOW("not_now"),
        SAVE("save")
    }
}
