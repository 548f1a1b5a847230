package testsupport

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.cydaza.rider.RiderApplication

/**
 * The manifest's application as Android starts it: the manifest's content providers (StartupTimeProvider
 * initialises Firebase there) are created before Application.onCreate. Robolectric, the host here, leaves
 * that step out. A provider that fails is reported and left out, where Android would stop the start:
 * IncodeWelcomeInitProvider does, on its hidden strings, which stay undecoded (README, "Hidden strings").
 */
class HostedRiderApplication : RiderApplication() {

    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            runCatching { provider.attachInfo(this, info) }
                .onFailure { println("[host] provider ${info.name} not started: $it") }
        }
        super.onCreate()
    }
}
