package testsupport

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.environment2.Environment2
import com.cydaza.rider.RiderApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The manifest's application as Android starts it: the manifest's content providers (StartupTimeProvider
 * initialises Firebase there) are created before Application.onCreate. Robolectric, the host here, leaves
 * that step out. A provider that fails is reported and left out, where Android would stop the start:
 * IncodeWelcomeInitProvider does, on its hidden strings, which stay undecoded (README, "Hidden strings").
 * The Firebase sessions library binds its lifecycle service as Firebase starts: Robolectric binds no service
 * by itself, so the service is created and its binder handed over first. The environment setting points the app
 * at the server stand-in, started on this machine. Play services' parts: the maps library's camera and marker-icon factories are
 * initialised here; the fused location provider ([FusedLocationOnDevice]) is handed in by a test's config.
 */
class HostedRiderApplication : RiderApplication() {

    override fun onCreate() {
        hostStart(this)
        super.onCreate()
    }
}

/** The app's start as Android makes it, before [app]'s onCreate (above); it also serves the old generation's CydazaApplication. */
fun hostStart(app: Application) = with(app) {
    rearmComposeDispatcher()
    initialiseMapFactories()
    System.setProperty(Environment2.SERVER_SETTING, StubServer.url)
    @Suppress("UNCHECKED_CAST")
    val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
    val binder = Robolectric.buildService(sessions).create().get().onBind(Intent(this, sessions))
    shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, sessions), binder)
    packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
        val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
        runCatching { provider.attachInfo(this, info) }
            .onFailure { println("[host] provider ${info.name} not started: $it") }
    }
}

/**
 * Robolectric clears the main thread's queue after each test. Compose's UI dispatcher is one for the whole JVM: a
 * dispatch it had scheduled is dropped with the queue, and it would wait for it for ever, so no later screen would
 * compose. It is re-armed here, as a new process starts with a fresh one: the last test's recomposers are cancelled,
 * their frame waits dropped (a frame given to a spinner left running there would ask for the next at once), and the
 * work still queued is dispatched again, so that they finish shutting down and the JVM-wide snapshot observer, whose
 * resumption may be queued there, goes on sending the state changes of later screens.
 */
private fun rearmComposeDispatcher() {
    val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!main.isInitialized()) return
    Recomposer.runningRecomposers.value.forEach { info ->
        (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
    }
    val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(flag).setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
