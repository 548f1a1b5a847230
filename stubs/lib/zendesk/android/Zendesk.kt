// Stand-in for the Zendesk Messaging SDK (zendesk.android.Zendesk): no Zendesk service is reachable
// here, so initialize hands back an instance at once, logout succeeds and sign-in is refused.
// Written from the callers in src/main/java.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging

class Zendesk private constructor(val messaging: Messaging) {

    fun loginUser(jwt: String, successCallback: (Any) -> Unit, failureCallback: (Throwable) -> Unit) {
        failureCallback(IllegalStateException("Zendesk sign-in is not available"))
    }

    fun logoutUser(successCallback: (Any) -> Unit, failureCallback: (Throwable) -> Unit) {
        successCallback(Unit)
    }

    companion object {
        private var current: Zendesk? = null

        val instance: Zendesk
            get() = checkNotNull(current) { "Zendesk has not been initialized" }

        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: (Zendesk) -> Unit,
            failureCallback: (Throwable) -> Unit,
            messagingFactory: Any? = null,
        ) {
            val zendesk = Zendesk(Messaging())
            current = zendesk
            successCallback(zendesk)
        }
    }
}
