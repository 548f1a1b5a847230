/*
 * Wraps a PushAPI so that each call's parameters are logged at info level under the push API topic
 * before the call goes to the wrapped API. Methods that report back asynchronously have their
 * callback replaced by one built with callbackLogger1 or callbackLogger2 and a method name, so the
 * caller's callback is reached through that wrapper. The parse methods return the wrapped API's
 * result as is, including null.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushInvite
import com.solvidor.clientcore.core.api.models.ConversationEvent

internal class PushAPILogger(
    private val api: PushAPI,
    logger: LoggerAdapter
) : PushAPI {

    private val logger = logger.withTopic(Topic.Api.Push)

    override fun registerDevicePushToken(
        deviceId: String,
        deviceType: String,
        pushToken: String?,
        bundleId: String?,
        isSandbox: Boolean?,
        voipToken: String?,
        callback: (e: Exception?, token: String?) -> Unit
    ) {
        logger.i {
            "registerDevicePushToken() params: $deviceId, $deviceType, " +
                "$pushToken, $bundleId, $isSandbox, $voipToken"
        }
        // callbackLogger2 matches this two-argument error-and-token callback, while the
        // one-argument callbacks below use callbackLogger1.
        return api.registerDevicePushToken(
            deviceId,
            deviceType,
            pushToken,
            bundleId,
            isSandbox,
            voipToken,
            callbackLogger2(callback, logger, "registerDevicePushToken")
        )
    }

    override fun unregisterDevicePushToken(
        deviceId: String,
        callback: (result: Exception?) -> Unit
    ) {
        logger.i { "unregisterDevicePushToken() params: $deviceId" }
        return api.unregisterDevicePushToken(
            deviceId,
            callbackLogger1(callback, logger, "unregisterDevicePushToken")
        )
    }

    override fun parsePushCallInvite(data: String): PushInvite? {
        logger.i { "parsePushCallInvite() params: $data" }
        return api.parsePushCallInvite(data)
    }

    /**
     * Routes through the two-argument overload with no session check, so the logging for both
     * overloads happens in one place.
     */
    override fun processPushCallInvite(invite: PushInvite) {
        processPushCallInvite(invite, null)
    }

    override fun processPushCallInvite(invite: PushInvite, sessionCheck: ((Boolean) -> Unit)?) {
        logger.i { "processPushCallInvite() params: $invite" }
        // Because the wrapped call returns Unit, which is non-null, the elvis branch runs only
        // when sessionCheck is null and then calls the wrapped single-argument overload.
        sessionCheck?.let {
            api.processPushCallInvite(
                invite,
                callbackLogger1(it, logger, "processPushCallInvite()")
            )
        } ?: api.processPushCallInvite(invite)
    }

    override fun parsePushConversationEvent(data: String): ConversationEvent? {
        logger.i { "parsePushConversationEvent() params: $data" }
        return api.parsePushConversationEvent(data)
    }
}
