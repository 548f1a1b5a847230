package com.cydaza.rider.domain.calneria

import com.cydaza.rider.domain.analytics.Installation
import device2.UseCase
import calneRia.CallContextLoader
import calneRia.CallContextRequest
import calneRia.CallContextService
import io.reactivex.Single as a0_2
import io.reactivex.SingleSource as e0_2

class CallContextRepository(
    private val callContextResource: CallContextService,
    private val getDeviceUseCase: UseCase
) : CallContextLoader {

    // Falls back to a plain phone call context when the call context can't be loaded.
    override fun loadCallContext(journeyId: String, driverId: String, calneRiaEnabled: Boolean): a0_2<CallContext> {
        // singleOrError fails unless the device stream emits exactly one installation.
        return getDeviceUseCase.execute().singleOrError()
            .flatMap { getCallContext(journeyId, driverId, calneRiaEnabled, it) }
            .onErrorReturnItem(defaultCallContext(journeyId, driverId))
    }

    private fun getCallContext(
        journeyId: String,
        driverId: String,
        calneRiaEnabled: Boolean,
        installation: Installation
    ): e0_2<CallContext> {
        // A missing push token is sent as an empty string rather than failing the request.
        val request = CallContextRequest(
            journeyId = journeyId,
            driverId = driverId,
            pushToken = installation.pushToken ?: "",
            calneRiaEnabled = calneRiaEnabled
        )
        return callContextResource.getCallContext(request)
    }

    /**
     * The fallback always has calneRiaEnabled false, so its cache key differs from that of a
     * request made with true.
     */
    private fun defaultCallContext(journeyId: String, driverId: String): CallContext {
        // Without an in-app context this can only be placed as a phone call.
        return CallContext(
            type = CallContext.CallType.PHONE,
            context = null,
            journeyId = journeyId,
            driverId = driverId,
            calneRiaEnabled = false
        )
    }
}
