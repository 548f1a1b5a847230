// Stand-in for Adyen checkout v5's PermissionHandler (checkout-core 5.x, not served): something
// that asks the user for a runtime permission on a component's behalf and answers the callback.
// Written from the caller in src/main/java
// (com/adyen/checkout/ui/core/internal/util/PermissionHandlerExtension.kt).
package com.adyen.checkout.core.internal.ui

import android.content.Context
import com.adyen.checkout.core.PermissionHandlerCallback

interface PermissionHandler {
    fun requestPermission(context: Context, requiredPermission: String, callback: PermissionHandlerCallback)
}
