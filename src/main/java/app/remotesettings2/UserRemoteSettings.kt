/*
 * Holds the feature flags handed to callers of UserRemoteSettingsQuery.
 */
package app.remotesettings2

import com.cydaza.rider.domain.featureflag.FeatureFlag

data class UserRemoteSettings(
    val featureFlags: List<FeatureFlag>
)
