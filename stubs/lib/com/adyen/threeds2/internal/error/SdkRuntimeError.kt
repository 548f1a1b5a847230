// Stand-in for SdkRuntimeError of adyen-3ds2 newer than 2.2.8 (only 2.2.8 is served, without it):
// the runtime errors the 3DS2 SDK reports. Written from the caller in src/main/java
// (com/adyen/threeds2/internal/deviceinfo/DeviceDataResult.kt): only the one it names.
package com.adyen.threeds2.internal.error

enum class SdkRuntimeError {
    /** The device data could not be collected. */
    DEVICE_DATA_FAILURE,
}
