/*
 * Fetches the call context for a journey and push token as an RxJava Single, then maps each
 * response into a CallContext using the same request's journey and driver ids.
 */
package app.calneria.data

import com.cydaza.rider.data.calneria.CallContextApiDefinition
import com.cydaza.rider.domain.calneria.CallContext
import calneRia.CallContextApi
import calneRia.CallContextRequest
import io.reactivex.Single as a0_2

class CallContextRemoteSource(
    private val apiDefinition: CallContextApiDefinition
) : CallContextApi {

    override fun fetchCallContext(callContextRequest: CallContextRequest): a0_2<CallContext> =
        apiDefinition.getCallContext(callContextRequest.journeyId, callContextRequest.pushToken)
            .map { response: CallContextResponse ->
                mapResponse(callContextRequest, response)
            }

    /**
     * driverId is not sent to the API; it comes only from the request and is attached here.
     */
    private fun mapResponse(callContextRequest: CallContextRequest, callContextResponse: CallContextResponse) =
        CallContextMapper.toCallContext(
            callContextResponse,
            callContextRequest.journeyId,
            callContextRequest.driverId
        )
}
