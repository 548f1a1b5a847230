package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.ProducerScope

internal class IdCaptureViewModelSingleNextCapture(
    private val producerScope: ProducerScope<in Bitmap>
) : (Bitmap) -> Unit {

    // Emits the first captured bitmap and then closes the channel.
    override fun invoke(bitmap: Bitmap) {
        producerScope.trySend(bitmap)
        producerScope.close()
    }
}
