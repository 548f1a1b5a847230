/*
 * Builds and holds the voice-call services behind ServiceLocator for one Application. Heavy
 * objects are lazily created, and each is made once on first access; the call manager pulls in the
 * client, controller and media router, and the push handler pulls in the controller and call
 * manager. The small call-action wrappers are rebuilt on every read and all wrap the single shared
 * client. Only the scheduler provider is built eagerly, from its own job executor and main-thread
 * poster.
 */
package app.services

import android.app.Application
import app.concurrency.EvdaVelJobExecutor
import app.concurrency.MainPostExecutionThread
import app.concurrency.PostExecutionThread
import app.concurrency.SchedulerProvider
import app.concurrency.SchedulerProviderImpl
import app.concurrency.VoiceJobExecutor
import app.call.CallController
import app.call.CallController2
import app.call.DefaultCallController
import app.messaging2.CallPushHandler
import app.telecom.MediaRouter
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.voice.api.TelnoTix
import solvidor.call.SolvidorCallAnswerer
import solvidor.call.SolvidorCallEnder
import solvidor.call.SolvidorCallHangupSource
import solvidor.call.SolvidorCallInviteCancelSource
import solvidor.call.SolvidorCallRejecter
import solvidor.call.SolvidorCallStarter

class DefaultServiceLocator(application: Application) : ServiceLocator {

    /**
     * Lets the create functions read the lazy-backed properties through the outer instance, so
     * they share the same cached objects.
     */
    private val locator = this

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still yield one instance
     * each.
     */
    private val telnoTixLazy       = lazy { this.createTelnoTix(application)    }
    private val storageLazy           = lazy { this.createStorage(application)        }
    private val mediaRouterLazy       = lazy { this.createMediaRouter(application)    }
    private val callManagerLazy       = lazy { this.createCallManager(application)    }
    private val analyticsLazy         = lazy { this.createAnalytics()                 }
    private val sessionStore   : VoiceJobExecutor         = EvdaVelJobExecutor()
    private val settingsStore  : PostExecutionThread      = MainPostExecutionThread()
    /**
     * Built at construction from the two fields above, which must be declared before it so they
     * are initialised first.
     */
    override val dataSource    : SchedulerProvider        = SchedulerProviderImpl(sessionStore, settingsStore)

    private val telnoTix       get() = telnoTixLazy.value
    /**
     * Typed explicitly as CallController, so storageService exposes only that interface.
     */
    private val storage: CallController get() = storageLazy.value
    private val mediaRouter       get() = mediaRouterLazy.value
    private val callManager       get() = callManagerLazy.value
    private val analytics         get() = analyticsLazy.value

    /**
     * A new wrapper on every access; all wrappers share the one telnoTix.
     */
    override val rideService      get() = SolvidorCallStarter     (telnoTix)
    override val profileService   get() = SolvidorCallEnder       (telnoTix)
    override val paymentService   get() = SolvidorCallRejecter    (telnoTix)
    override val mapService       get() = SolvidorCallAnswerer    (telnoTix)
    /**
     * Unlike the call-action wrappers, this returns the same cached push handler on each read.
     */
    override val analyticsTracker get() = analytics
    override val callService      get() = SolvidorCallInviteCancelSource (telnoTix)
    override val storageService   get() = storage
    override val mediaRouterService get() = mediaRouter
    override val callManagerService get()     = callManager
    override val connectionService  get()     = SolvidorCallHangupSource(telnoTix)

    private fun createTelnoTix(application: Application): TelnoTix =
        TelnoTix.createClient(application).apply {
            // Client logging is set to Info and the region to US.
            setConfig(VGClientInitConfig(
                loggingLevel = LoggingLevel.Info,
                region = ClientConfigRegion.US
            ).apply {
                enableWebsocketInvites = true
                // If the system property is set, trailing slashes are removed and the result is
                // used for both the API and websocket URLs; otherwise, the config's defaults stay.
                System.getProperty(app.environment2.Environment2.SERVER_SETTING)?.trimEnd('/')?.let { apiUrl = it; websocketUrl = it }
            })
        }
    private fun createStorage(application: Application) = DefaultCallController(application)
    private fun createMediaRouter(application: Application) = MediaRouter(application)

    /**
     * Building the call manager also builds telnoTix, storage and mediaRouter if they do not
     * exist yet.
     */
    private fun createCallManager(application: Application): CallController2 {
        return CallController2(application, locator.telnoTix, locator.storage, locator.mediaRouter)
    }

    private fun createAnalytics(): CallPushHandler {
        // Reading callManager here also builds the client and media router if needed, so the first
        // analyticsTracker read can build most of the graph.
        return app.voice.PushMessageHandler(locator.storage, locator.callManager)
    }
}
