package com.alvotia.internal

object DeviceIdApplier : (ConfigPayloadHolder) -> Unit {
    override fun invoke(input: ConfigPayloadHolder) {
        // Every payload gets the session UUID that InstallIdProvider holds at the moment of
        // applying.
        input.deviceId = DeviceIdStore.getOrCreateId()
    }
}
