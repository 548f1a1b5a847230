/*
 * Typed names for feature flags, each bound to its string key.
 */
package com.cydaza.rider.domain.featureflag

enum class FeatureFlagName(val value: String) {
    PANIC_BUTTON("panic_button"),
    EMERGENCY_CONTACT("emergency_contact"),
    BUG_REPORTING("bug_reporting"),
    ALWAYS_ON_ETA("always_on_eta"),
    RATING_OPTIONS("dynamic_rating_options");

    companion object {
        /**
         * Exact, case-sensitive match on the key; an unknown key gives null instead of throwing.
         */
        fun fromValue(value: String): FeatureFlagName? = FeatureFlagName.values().find { it.value == value }
    }
}
