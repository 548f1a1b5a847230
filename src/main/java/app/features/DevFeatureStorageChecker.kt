/*
 * Answers enabled checks by reading the flag straight from feature storage.
 */
package app.features

internal class DevFeatureStorageChecker(private val storage: DevFeatureStorage) : DevFeatureEnabledCheck {

    override fun isEnabled(feature: DevFeature): Boolean = storage.isEnabled(feature)
}
