package app.featurestate

import android.content.Context
import android.content.SharedPreferences
import app.features.DevFeature
import app.features.DevFeatureStorage

/**
 * Keeps the dev feature flags in their own preferences file, one boolean per feature id; a flag
 * never set reads as off.
 */
class FeatureStateStore(context: Context) : DevFeatureStorage {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun isEnabled(feature: DevFeature): Boolean = preferences.getBoolean(feature.id, false)

    override fun setEnabled(feature: DevFeature, enabled: Boolean) {
        preferences.edit().putBoolean(feature.id, enabled).apply()
    }

    private companion object {
        const val FILE_NAME = "dev_feature_states"
    }
}
