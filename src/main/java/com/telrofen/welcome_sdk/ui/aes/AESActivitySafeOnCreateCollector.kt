/*
 * Closes the activity whenever the collected flow emits true and ignores false values.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESActivitySafeOnCreateCollector(
    private val activity: AESActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
