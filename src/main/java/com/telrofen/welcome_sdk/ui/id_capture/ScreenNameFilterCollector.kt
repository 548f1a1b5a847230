package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.FlowCollector

class ScreenNameFilterCollector<T> constructor(private val collector: FlowCollector<T>, private val activity: IdCaptureActivity) : FlowCollector<T> {

    // Passes values downstream only while the activity's current screen is not UNUSED.
    override suspend fun emit(value: T) {
        val screenname: ScreenName = value.let { it as ScreenName }

        if (activity.screenName != ScreenName.UNUSED) {
            collector.emit(value)
        }
    }
}
