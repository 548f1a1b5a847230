package testsupport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.crashlytics.android.Crashlytics
import com.cydaza.rider.CydazaApplication
import com.cydaza.rider.collections.CountryCollection
import com.cydaza.rider.collections.TaxiCollection
import com.cydaza.rider.collections.VehicleTypeCollection
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper
import com.cydaza.rider.datasource.entity.mapper.UserEntityMapper
import com.cydaza.rider.io.State
import com.cydaza.rider.io.User
import com.cydaza.rider.util.AuthToken
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import de.greenrobot.event.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A test of the old generation of the app: its application (CydazaApplication) started as Android starts it, on a
 * device with Google Play services (its API client connects, its fused location answers with the device's position), the user cache's Realm kept in memory (InMemoryRealm), pointed at the server
 * stand-in by the environment setting. Its screens are created as Android creates them, from the intents that the app
 * starts, and checked as a rider sees them (open); where one can't open yet, a test takes its part and runs the
 * presenter that the app's graph injects into it. The phone is of today's common size (Robolectric's default,
 * 320x470 dp, is smaller than any that the old app ran on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = CydazaApplication::class,
    qualifiers = "w411dp-h891dp",
    shadows = [OldAppHost.HostedStart::class, OldAppHost.PlayServicesPresent::class, ApiClientOnDevice::class, FusedLocationApiOnDevice::class,
        InMemoryRealm::class, InMemoryBaseRealm::class, InMemoryRealm.Query::class, InMemoryRealm.Results::class,
        InMemoryRealm.Links::class],
    instrumentedPackages = ["com.crashlytics", "io.realm", "com.google.android.gms.common", "com.google.android.gms.internal.location"],
)
abstract class OldAppHost {

    /**
     * Dagger 1 injects CydazaApplication by its own class, so it can't be subclassed like HostedRiderApplication:
     * Crashlytics.start, the first step of its onCreate, runs once the manifest's providers are up (hostStart).
     */
    @Implements(Crashlytics::class)
    class HostedStart {
        companion object {
            @JvmStatic
            @Implementation
            fun start(context: Context) {
                hostStart(context as Application)
                Shadow.directlyOn<Unit, Crashlytics>(Crashlytics::class.java, "start", ClassParameter.from(Context::class.java, context))
            }
        }
    }

    /** A device with Google Play services installed and up to date. */
    @Implements(GooglePlayServicesUtil::class)
    class PlayServicesPresent {
        companion object {
            @JvmStatic
            @Implementation
            fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
        }
    }

    /**
     * Each test starts the app afresh, as a new process does: the old app's process-wide instances go with the test,
     * and so does the crash handler that its Crashlytics sets for all threads (which ends the process, here the JVM).
     */
    @After
    fun endProcess() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        for (single in listOf(State::class.java, User::class.java, CountryCollection::class.java, TaxiCollection::class.java,
            VehicleTypeCollection::class.java, AuthToken::class.java)) ReflectionHelpers.setStaticField(single, "sInstance", null)
        ReflectionHelpers.setStaticField(LocalBroadcastManager::class.java, "mInstance", null)
    }

    /** Set-up: the rider signed in on the old API's session and kept as the old app's active user, as its login leaves them. */
    protected fun signedIn(email: String, password: String) {
        val session = OkHttpClient().newCall(Request.Builder().url(StubServer.url + "api/session")
            .post("""{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()) }
        val user = UserEntityMapper(User(session)).loggedUser.apply { setIsActive(true) }
        UserLocalDataStoreImpl(RuntimeEnvironment.getApplication(), UserRealmMapper()).saveLoggedUser(user)
    }

    /** The intent of the next screen that the app starts, waited for while its requests run; screens started before it are passed over. */
    protected fun next(screen: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        await("${screen.simpleName} started") {
            started = app.nextStartedActivity?.takeIf { it.component?.className == screen.name }
            started != null
        }
        return started!!
    }

    /**
     * Creates the screen from the intent that the app started for it, as Android does, and checks that it shows its
     * content: below its action bar, each shown view with an id laid out on a place of its own, with a size.
     */
    protected fun <T : Activity> open(screen: Class<T>, intent: Intent = next(screen)): T {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        await("${screen.simpleName} laid out") { ShadowLooper.idleMainLooper(); content.height > 0 }
        val bar = (activity as? android.support.v7.app.AppCompatActivity)?.supportActionBar
        val top = IntArray(2).also { content.getLocationInWindow(it) }[1]
        if (bar != null && bar.isShowing) assertTrue("${screen.simpleName}: content under the action bar", top >= bar.height)
        val places = mutableMapOf<String, String>()
        fun check(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is ViewGroup && view !is AdapterView<*> && view.childCount > 0) {
                for (i in 0 until view.childCount) check(view.getChildAt(i))
            } else if (view.id > 0) {
                val name = activity.resources.getResourceEntryName(view.id)
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                assertTrue("${screen.simpleName}: $name has no size", view.width > 0 && view.height > 0)
                val other = places.put("${at[0]},${at[1]}", name)
                assertNull("${screen.simpleName}: $name lies on $other", other)
            }
        }
        check(content)
        return activity
    }

    /** Waits (up to 10 s) until [done], running the main looper, where the app's answers arrive. */
    protected fun await(what: String, done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("not reached: $what")
    }
}
