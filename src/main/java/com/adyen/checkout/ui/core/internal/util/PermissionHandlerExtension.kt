/*
 * Suspends until a runtime permission's status is known and turns PermissionHandler's callback
 * into a single PermissionHandlerResult. A permission that is already granted resumes at once
 * without asking. Otherwise requestPermission is called with a callback whose answer resumes the
 * coroutine.
 */
package com.adyen.checkout.ui.core.internal.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.adyen.checkout.core.PermissionHandlerCallback
import com.adyen.checkout.core.internal.ui.PermissionHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun PermissionHandler.checkPermission(
    context: Context,
    requiredPermission: String,
): PermissionHandlerResult = suspendCancellableCoroutine { continuation ->
    val permissionState = ContextCompat.checkSelfPermission(context, requiredPermission)

    // Any state other than granted leads to a request.
    if (permissionState == PackageManager.PERMISSION_GRANTED) {
        continuation.resume(PermissionHandlerResult.PERMISSION_GRANTED)
    } else {
        val callback = object : PermissionHandlerCallback {
            override fun onPermissionGranted(requestedPermission: String) {
                // A grant for a permission other than the one requested is reported as
                // WRONG_PERMISSION rather than as a grant.
                val result = if (requestedPermission == requiredPermission) {
                    PermissionHandlerResult.PERMISSION_GRANTED
                } else {
                    PermissionHandlerResult.WRONG_PERMISSION
                }
                continuation.resume(result)
            }

            override fun onPermissionDenied(requestedPermission: String) {
                continuation.resume(PermissionHandlerResult.PERMISSION_DENIED)
            }

            override fun onPermissionRequestNotHandled(requestedPermission: String) {
                continuation.resume(PermissionHandlerResult.PERMISSION_REQUEST_NOT_HANDLED)
            }
        }

        requestPermission(context, requiredPermission, callback)
    }
}
