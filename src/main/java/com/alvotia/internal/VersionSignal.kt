package com.alvotia.internal

/**
 * The SDK version record collected under [name]; it goes into the payload holder's field of its type.
 */
internal class VersionSignal(private val name: String, private val record: VersionedRecord) : PropertyBinding2<VersionedRecord> {
    override fun getValue(): VersionedRecord = record

    override fun getName(): String = name

    override fun applyTo(configPayloadHolder: ConfigPayloadHolder) {
        configPayloadHolder.bluetoothInfo = record
    }
}
