/*
 * Wires the KeyValue pipeline. It is always enabled, serializes through a JsonConverter built from
 * CrToJson and CrFromJson, transports via DeviceInfoRequester, and returns a new
 * InequalityComparator on each call.
 */
package com.alvotia.internal

internal class CrAdapterFactory(
    apkInfo: ApkInfoProvider,
) : Factories<KeyValue> {
    private val adapter = DeviceInfoRequester(apkInfo)
    private val storage = JsonConverter(CrToJson, CrFromJson)

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getSerializer(): StringCodec {
        return storage
    }

    override fun getTransport(): Callbacks<*> {
        return adapter
    }

    override fun getComparator(): EqualityChecker<KeyValue> {
        return InequalityComparator<KeyValue>()
    }
}
