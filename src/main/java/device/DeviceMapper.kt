/*
 * Converts a domain Device into the API model sent to the server, copying every field unchanged
 * except the push token, which gets an "fcm=" prefix.
 */
package device

import device2.Device

fun Device.toApiModel(): DeviceApiModel {
    return DeviceApiModel(
        UUID = this.UUID,
        advertisingUUID = advertisingUUID,
        make = make,
        model = model,
        systemName = systemName,
        systemVersion = systemVersion,
        appName = appName,
        appVersion = appVersion,
        pushToken = "fcm=$pushToken",
        adjustIdentifier = adjustIdentifier,
        firebaseAppInstanceId = firebaseAppInstanceId,
        pushNotificationAvailable = pushNotificationAvailable
    )
}
