/*
 * Persistence contract for reading and setting each developer feature's enabled flag.
 */
package app.features

interface DevFeatureStorage {

    fun isEnabled(feature: DevFeature): Boolean

    fun setEnabled(feature: DevFeature, enabled: Boolean)
}
