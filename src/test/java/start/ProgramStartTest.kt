package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.splash.SplashActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib

/**
 * The start command: the Application made from src/main/AndroidManifest.xml, the launcher activity
 * created, started and resumed, and the screens it opens, each printed with the texts it shows.
 * A deep link may be given with -Dstart.uri=...
 * The application is the manifest's, started as Android starts it (HostedRiderApplication); the device is taken
 * to have Google Play services, as the splash screen requires them, and the rider to
 * have granted the permissions that the manifest asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = HostedRiderApplication::class,
    shadows = [ProgramStartTest.PlayServicesPresent::class, NoNativePowLib::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.cydaza.powlib"],
)
class ProgramStartTest {

    /** A device with Google Play services installed and up to date. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    @Test
    fun programStartsOnSplashThenAuthenticatorWithNoSession() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application from the manifest", app is RiderApplication)
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        val link = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        link?.let {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it))
        }
        intent.setClassName(app.packageName, launcher)

        val shown = mutableListOf<Class<*>>()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        for (hop in 0 until 4) {
            shadowOf(Looper.getMainLooper()).idle()
            shown += activity.javaClass
            printScreen(hop, activity)
            val next = waitForNextStart()?.takeIf { it.component != null } ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }

        assertEquals(SplashActivity::class.java, shown.first())
        if (link == null) {
            assertTrue("no session: the authenticator follows, shown $shown", AuthenticatorActivity::class.java in shown)
        }
    }

    /** Idles the main looper while background work ends, up to 10 s, and takes the next started activity. */
    private fun waitForNextStart(): Intent? {
        val instrumentation = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            instrumentation.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun printScreen(hop: Int, activity: Activity) {
        println("[start] screen $hop: ${activity.javaClass.name}")
        printView(activity.window.decorView, "  ")
    }

    private fun printView(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { println("$indent text: $it") }
        view.contentDescription?.takeIf { it.isNotBlank() }?.let { println("$indent description: $it") }
        if (view is ViewRootForTest) {
            println("$indent ${view.javaClass.simpleName}:")
            printSemantics(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printView(view.getChildAt(i), indent)
        }
    }

    private fun printSemantics(node: SemanticsNode, indent: String) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("$indent text: $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("$indent description: $it") }
        node.children.forEach { printSemantics(it, indent) }
    }
}
