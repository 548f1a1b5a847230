/*
 * Wraps a ScreenName flow so each emitted value passes through ScreenNameFilterCollector, which
 * drops values while the activity's current screen is UNUSED.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenNameFilterFlow(private val flow: Flow<ScreenName>, private val activity: IdCaptureActivity) : Flow<ScreenName> {

    override suspend fun collect(collector: FlowCollector<ScreenName>) {
        // The activity's screen is checked for each emitted value during collection, not once when
        // the flow is built.
        flow.collect(ScreenNameFilterCollector(collector, activity))
    }
}
