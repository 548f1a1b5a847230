package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * Call invites arrive in two steps: parsePushCallInvite turns the raw payload into a PushInvite,
 * then processPushCallInvite acts on it. The overload with sessionCheck also reports through its
 * callback whether the session is valid. Conversation event pushes are parsed with
 * parsePushConversationEvent instead. registerDevicePushToken reports failure as a non-null
 * exception and success as a string, and isSandbox may be null. unregisterDevicePushToken takes
 * only the device id.
 */
interface PushAPI {

    /**
     * This method is used to parse the push notification payload for a call invite. After successfully parsing the payload,
     *  the [PushInvite] object can be used to process the call invite via [processPushCallInvite].
     *
     * @param pushPayload The push notification payload.
     * @return A [PushInvite] object containing the parsed call invite information.
     */
    fun parsePushCallInvite(pushPayload: String) : PushInvite?

    /**
     * Use this method to process the actual call invite after you have parsed the push notification payload.
     *
     * @param pushInvite The [PushInvite] object containing the parsed call invite information.
     */
    fun processPushCallInvite(pushInvite: PushInvite)

    /**
     * Use this method to process the actual call invite after you have parsed the push notification payload.
     *
     * @param pushInvite The [PushInvite] object containing the parsed call invite information.
     * @param sessionCheck A callback that provides a Boolean indicating whether the session is valid.
     */
    fun processPushCallInvite(pushInvite: PushInvite,
                              sessionCheck: ((isValidSession: Boolean) -> Unit)?)

    /**
     * This method is used to parse the push notification payload for a conversation event.
     *
     * @param pushPayload The push notification payload.
     * @return A [ConversationEvent] object containing the parsed conversation event information.
     */
    fun parsePushConversationEvent(pushPayload: String): ConversationEvent?

    /**
     * Registers a push token for a device.
     *
     * @param deviceId The unique identifier for the device.
     * @param deviceType The type of the device.
     * @param pushToken The push token to be registered.
     * @param bundleId Bundle id/package name to associate with the push token.
     * @param isSandbox Optional parameter to indicate if the push token is for a sandbox environment.
     * @param voipToken VoIP token for push notifications.
     * @param callback A callback that provides an optional exception if the registration fails and a string upon success.
     */
    fun registerDevicePushToken(
        deviceId: String,
        deviceType: String,
        pushToken: String?,
        bundleId: String?,
        isSandbox: Boolean?,
        voipToken: String?,
        callback: (Exception?, String?) -> Unit
    )

    /**
     * Unregisters a push token for a device.
     *
     * @param deviceId The unique identifier for the device.
     * @param callback A callback that provides an optional exception if the unregistration fails.
     */
    fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit)
}
