/*
 * Reads DRM properties through MediaDrmProperties, pairs them in a StringPair4 named by the drm
 * IDs key, and passes the Result to the callback.
 */
package com.alvotia.internal

internal class DeviceInfoFetcher(
    private val pcaProvider: MediaDrmProperties,
    private val config: RemoteConfig,
) : Callbacks<StringPair4> {
    override val name: String by lazy { LazyStringCatalog.drmIdsKey.value }

    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) {
        // Any exception from the config lookup or either property read becomes a failed Result
        // instead of escaping dispatch.
        callback(
            runCatching {
                // The second read runs only when the remote flag is true or unset, since the
                // default is true; otherwise coordinates stays null.
                val forPca = if (config.getBoolean(cacheKey, true)) {
                    MediaDrmProperties.readDrmProperty(DrmPropertyReader.instance)
                } else {
                    null
                }
                JdkAttribute(
                    LazyStringCatalog.drmIdsKey.value,
                    StringPair4(
                        location = MediaDrmProperties.readDrmProperty(DrmDeviceIdReader),
                        coordinates = forPca
                    )
                )
            }
        )
    }
    private companion object {
        private val cacheKey = LazyStringCatalog.pcaDrmIdEnabledKey.value
    }
}
