package com.alvotia.internal

class DeviceInfoRequester(
    private val provider: ApkInfoProvider,
) : Callbacks<KeyValue> {

    override val name: String by lazy { LazyStringCatalog.country.value }

    /**
     * Failures from resolveApkInfo reach the callback as a failed Result instead of propagating.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) = k(
        runCatching {
            FieldBinding(
                name = name,
                payload = provider.resolveApkInfo()
            )
        }
    )
}
