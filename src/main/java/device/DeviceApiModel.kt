/*
 * Carries device details to and from JSON with Gson under snake_case keys, and converts a parsed
 * response into the domain Device.
 */
package device

import com.google.gson.annotations.SerializedName
import device2.Device

/**
 * The annotations target the backing fields, which is where Gson reads and writes, so the private
 * constructor properties still map to the listed JSON keys.
 */
class DeviceApiModel(
    @field:SerializedName(value = "uuid") private val UUID: String,
    @field:SerializedName(value = "advertising_uuid") private val advertisingUUID: String?,
    @field:SerializedName(value = "make") private val make: String,
    @field:SerializedName(value = "model") private val model: String,
    @field:SerializedName(value = "system_name") private val systemName: String,
    @field:SerializedName(value = "system_version") private val systemVersion: String,
    @field:SerializedName(value = "app_name") private val appName: String,
    @field:SerializedName(value = "app_version") private val appVersion: String,
    @field:SerializedName(value = "rider_push_token") private val pushToken: String,
    @field:SerializedName(value = "adjust_identifier") private val adjustIdentifier: String?,
    @field:SerializedName(value = "firebase_app_instance_id") private val firebaseAppInstanceId: String?,
    @field:SerializedName(value = "push_notification_available") private val pushNotificationAvailable: Boolean?
) {
    /**
     * Optional values get defaults here: missing adjust and Firebase identifiers become empty
     * strings and a missing push-notification flag becomes false, while advertisingUUID stays
     * nullable and the push token is copied as is.
     */
    fun toDomain(): Device {
        return Device(
            UUID = UUID,
            advertisingUUID = advertisingUUID,
            make = make,
            model = model,
            systemName = systemName,
            systemVersion = systemVersion,
            appName = appName,
            appVersion = appVersion,
            pushToken = pushToken,
            adjustIdentifier = adjustIdentifier ?: "",
            firebaseAppInstanceId = firebaseAppInstanceId ?: "",
            pushNotificationAvailable = pushNotificationAvailable ?: false
        )
    }
}
