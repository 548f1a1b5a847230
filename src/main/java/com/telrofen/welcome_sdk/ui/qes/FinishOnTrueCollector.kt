/*
 * Finishes the QES activity when the collected Boolean flow emits true and ignores false values.
 */
package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.flow.FlowCollector

internal class FinishOnTrueCollector(
    private val activity: QESActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }

}
