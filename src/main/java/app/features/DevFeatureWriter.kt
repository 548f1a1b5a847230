/*
 * Contract for setting whether a developer feature is enabled.
 */
package app.features

interface DevFeatureWriter {

    fun write(feature: DevFeature, enabled: Boolean)
}
