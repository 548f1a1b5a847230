/*
 * Contract for asking whether one developer feature is currently switched on.
 */
package app.features

interface DevFeatureEnabledCheck {

    fun isEnabled(feature: DevFeature): Boolean
}
