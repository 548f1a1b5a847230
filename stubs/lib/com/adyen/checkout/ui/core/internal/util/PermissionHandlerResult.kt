// Stand-in for Adyen checkout v5's PermissionHandlerResult (ui-core 5.x internals, not served):
// how a runtime permission request ended. Written from the caller in src/main/java
// (com/adyen/checkout/ui/core/internal/util/PermissionHandlerExtension.kt).
package com.adyen.checkout.ui.core.internal.util

enum class PermissionHandlerResult {
    PERMISSION_GRANTED,
    WRONG_PERMISSION,
    PERMISSION_DENIED,
    PERMISSION_REQUEST_NOT_HANDLED,
}
