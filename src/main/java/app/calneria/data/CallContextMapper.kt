/*
 * Converts a call-context response into the domain CallContext, adding the journey and driver ids
 * the caller passes in.
 */
package app.calneria.data

import app.util.isNotNull
import com.cydaza.rider.domain.calneria.CallContext
import com.cydaza.rider.domain.calneria.CallContext.CallType

object CallContextMapper {
    fun toContextInfo(contextResponse: ContextResponse): CallContext.CallInAppContextInfo = with(contextResponse) {
        CallContext.CallInAppContextInfo(contextId, contextName, contextValue)
    }

    fun toCallContext(callContextResponse: CallContextResponse, journeyId: String, driverId: String): CallContext {
        return with(callContextResponse) {
            // The final flag needs context.isNotNull() and a type that resolves to IN_APP_VOICE; a
            // null type is looked up as an empty string.
            CallContext(
                CallType.fromType(type.orEmpty()),
                context?.let { toContextInfo(it) },
                journeyId,
                driverId,
                context.isNotNull() && CallType.fromType(type.orEmpty()) == CallType.IN_APP_VOICE
            )
        }
    }
}
