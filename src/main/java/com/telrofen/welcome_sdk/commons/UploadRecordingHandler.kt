package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import okhttp3.ResponseBody

internal class UploadRecordingHandler(
    private val module: ScreenRecordModule,
    private val service: VideoUploadJobService,
) : (ResponseBody?) -> Unit {

    override fun invoke(body: ResponseBody?) {
        counterA = (counterB + 35) % 128
        upload()
        val toggle = counterB + 1
        counterA = toggle % 128
        if (toggle % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun upload() {
        val toggle = counterA + 37
        counterB = toggle % 128
        if (toggle % 2 != 0) {
            module.applyRepository(
                service.repository
            )
            throw NullPointerException()
        }
        module.applyRepository(
            service.repository
        )
    }

    companion object {
        private var counterB: Int = 0
        private var counterA: Int = 1
    }
}
