/*
 * Immutable value holding the identifiers, platform and app details and push settings that
 * DeviceResource assembles and DeviceApi registers or updates.
 */
package device2

data class Device(
    val UUID: String,
    val advertisingUUID: String?,
    val make: String,
    val model: String,
    val systemName: String,
    val systemVersion: String,
    val appName: String,
    val appVersion: String,
    val pushToken: String?,
    val adjustIdentifier: String,
    val firebaseAppInstanceId: String?,
    val pushNotificationAvailable: Boolean,
)
