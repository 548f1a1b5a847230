/*
 * Gathers user and profile flags from UserState into a FeatureFlags2 body and reports it to the
 * retry callback under the catalog payload name. The same name is also the collector's name
 * through TagLazyProvider. Any exception raised while gathering is caught by runCatching and
 * handed to the callback as a failed Result instead of being thrown.
 */
package com.alvotia.internal

internal class DeviceInfoCollector(
    private val deviceInfo: UserState
) : Callbacks<FeatureFlags2> {

    private val tag: Lazy<String> = lazy(TagLazyProvider)

    override val name: String get() {
        return tag.value
    }

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        k(runCatching {
            // When this level check fails, an entry is still reported with a null body, so the
            // callback gets a result on both branches.
            if (DeviceInfo.isSdkLevelInRange(21)) {
                val body = FeatureFlags2(
                    deviceInfo.isSystemUser,
                    deviceInfo.isQuietModeEnabled,
                    UserState.supportsMultipleUsers(),
                    deviceInfo.isUserUnlocked,
                    deviceInfo.isDemoUser,
                    deviceInfo.isManagedProfile,
                    UserState.isHeadlessSystemUser(),
                    deviceInfo.isUserForeground,
                    deviceInfo.isProfile,
                    deviceInfo.getUserProfileCount(),
                    deviceInfo.isAdminUser
                )
                PayloadEntry(LazyStringCatalog.payloadName.value, body)
            } else {
                PayloadEntry(LazyStringCatalog.payloadName.value, null)
            }
        })
    }
}
