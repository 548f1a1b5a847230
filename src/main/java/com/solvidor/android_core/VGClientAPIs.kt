package com.solvidor.android_core

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

/**
 * Callback of an SDK request that gives no result: null on success, else the error.
 */
typealias CompletionBlock = (Exception?) -> Unit

/**
 * Sets the client configuration (hosts, region) used from then on.
 */
interface VGConfigAPI {
    fun setConfig(config: VGClientConfig)
}

/**
 * Looks up a conversation or a user by id or name.
 */
interface VGConversationAPI {
    fun getConversation(conversationIdOrName: String, callback: RequestCallbackBlock<Conversation>)
    fun getUser(userIdOrName: String, callback: RequestCallbackBlock<User>)
    suspend fun getConversation(conversationIdOrName: String): Conversation
    suspend fun getUser(userIdOrName: String): User
}

/**
 * Registers this device's push token, or drops a device's registration.
 */
interface VGPushAPI {
    fun registerDevicePushToken(pushToken: String, callback: RequestCallbackBlock<String>)
    fun unregisterDevicePushToken(deviceId: String, callback: CompletionBlock)
    suspend fun registerDevicePushToken(pushToken: String): String
    suspend fun unregisterDevicePushToken(deviceId: String)
}

/**
 * Lets the app listen to the session's reconnections and failures; each setter returns the
 * function that removes that listener.
 */
interface VGSessionListenerAPI {
    fun setReconnectingListener(fn: () -> Unit): () -> Unit
    fun setReconnectionListener(fn: () -> Unit): () -> Unit
    fun setSessionErrorListener(fn: (SessionErrorReason) -> Unit): () -> Unit
}
