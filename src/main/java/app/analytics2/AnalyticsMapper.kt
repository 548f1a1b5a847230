/*
 * Converts feature flags and remote setting values into analytics model objects, masking the
 * values of settings marked sensitive.
 */
package app.analytics2

import analytics2.AnalyticsFeatureFlags
import analytics2.AnalyticsRemoteSetting
import com.cydaza.rider.domain.featureflag.FeatureFlag
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository

/**
 * Splits the flags by isActive into two lists of flag values, and a side with no flags gets an
 * empty list, so flags A (active) and B (inactive) give enabled=[A's value] and disabled=[B's
 * value].
 */
fun Collection<FeatureFlag>.toFeatureFlags(): AnalyticsFeatureFlags = this
    .groupBy(keySelector = { it.isActive() }, valueTransform = { it.featureFlag.value })
    .run {
        AnalyticsFeatureFlags(
            enabled = getOrDefault(true, emptyList()),
            disabled = getOrDefault(false, emptyList())
        )
    }

/**
 * Produces one entry per RemoteSettingKey entry, in enum order, each value read from this
 * repository.
 */
fun RemoteSettingsRepository.toRemoteSettings(): Collection<AnalyticsRemoteSetting> =
    RemoteSettingKey.entries.map { AnalyticsRemoteSetting(it.key, this.remoteSettingValue(it)) }

// Sensitive values keep only their first four characters, the rest is masked
private fun RemoteSettingsRepository.remoteSettingValue(remoteSetting: RemoteSettingKey) =
    this.getStringSetting(remoteSetting).let {
        if (remoteSetting.sensitive) {
            // A value shorter than four characters is kept whole before the mask, so "ab" becomes
            // "ab****".
            it.take(4).plus("****")
        } else {
            it
        }
    }
