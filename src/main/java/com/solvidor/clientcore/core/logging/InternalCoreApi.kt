package com.solvidor.clientcore.core.logging

/**
 * Marks client core API meant for the SDK's own layers, not for apps.
 */
@RequiresOptIn
annotation class InternalCoreApi
