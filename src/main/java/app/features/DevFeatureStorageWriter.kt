/*
 * Writes a developer feature's enabled flag directly to feature storage.
 */
package app.features

internal class DevFeatureStorageWriter(private val storage: DevFeatureStorage) : DevFeatureWriter {

    override fun write(feature: DevFeature, enabled: Boolean) {
        storage.setEnabled(feature, enabled)
    }
}
