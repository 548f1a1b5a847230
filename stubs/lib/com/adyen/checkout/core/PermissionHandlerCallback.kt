// Stand-in for Adyen checkout v5's PermissionHandlerCallback (checkout-core 5.x, not served): how a
// component hears back about a runtime permission it asked the app for. Written from the caller in
// src/main/java (com/adyen/checkout/ui/core/internal/util/PermissionHandlerExtension.kt).
package com.adyen.checkout.core

interface PermissionHandlerCallback {
    fun onPermissionGranted(requestedPermission: String)
    fun onPermissionDenied(requestedPermission: String)
    fun onPermissionRequestNotHandled(requestedPermission: String)
}
