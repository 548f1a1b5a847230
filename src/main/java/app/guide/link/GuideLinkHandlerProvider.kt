/*
 * Builds a GuideLinkHandler from the given settings, context and coroutine scope through a
 * dependency component's builder.
 */
package app.guide.link

import android.content.Context
import app.lanvizo.ElteRoSettings
import app.injection5.ElteRoComponent
import kotlinx.coroutines.CoroutineScope as o0_2

object GuideLinkHandlerProvider {
    fun createGuideLinkHandler(
        settings: ElteRoSettings,
        context: Context,
        coroutineScope: o0_2
    ) : GuideLinkHandler {
        // A new component is created on every call, so separate handlers share nothing through it.
        val component = ElteRoComponent.create()
        return component.guideLinkHandler(settings, context, coroutineScope).build()
    }
}
