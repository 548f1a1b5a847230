/*
 * Registers and unregisters push tokens through CoreClient, starting each core call from an
 * executor task. Registration always sends the device id read once from the Context at
 * construction, while unregistering uses the id the caller supplies. The suspend variants wrap the
 * callback methods, so SolvidorError results surface as VGError exceptions.
 */
package com.solvidor.android_core

import android.content.Context
import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
internal class VGPushAPIImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
    deviceContext: Context,
): VGPushAPI {
    private val deviceId = DeviceProperties.deviceId(deviceContext)

    override fun registerDevicePushToken(pushToken: String, callback: RequestCallbackBlock<String>) {
        executor.submit {
            // Sends "android" as the platform and passes the last three arguments as null.
            coreClient.registerDevicePushToken(deviceId, "android", pushToken, null, null, null) { err, cid ->
                // Core errors are exposed to callers as VGError
                callback((err as? SolvidorError)?.let(::VGError) ?: err, cid)
            }
        }
    }

    override fun unregisterDevicePushToken(deviceId: String, callback: CompletionBlock) {
        executor.submit {
            coreClient.unregisterDevicePushToken(deviceId) { e ->
                callback((e as? SolvidorError)?.let(::VGError) ?: e)
            }
        }
    }

    override suspend fun registerDevicePushToken(pushToken: String): String = suspendCoroutine { cont ->
        registerDevicePushToken(pushToken) { error, deviceId ->
            deviceId?.let(cont::resume) ?: cont.resumeWithException(error ?: Error(""))
        }
    }

    /**
     * A non-null error resumes the coroutine with that exception; otherwise the coroutine
     * completes with Unit.
     */
    override suspend fun unregisterDevicePushToken(deviceId: String) = suspendCoroutine { cont ->
        unregisterDevicePushToken(deviceId) { error ->
            error?.let(cont::resumeWithException) ?: cont.resume(Unit)
        }
    }
}
