/*
 * Pairs a developer feature with its enabled flag at load time.
 */
package app.features

data class DevFeatureState(val feature: DevFeature, val enabled: Boolean)
