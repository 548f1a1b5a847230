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
import androidx.lifecycle.ViewModelProvider
import app.authenticator.password.AuthenticatorPasswordFragment
import app.authenticator.password.AuthenticatorPasswordPresenter
import app.authenticator4.PhoneSignInViewModel
import auth2.AccountType
import auth2.Flow2
import auth2.FormField
import authenticator.form.AuthenticatorFormFragment
import authenticator.form.AuthenticatorFormViewModel
import app.journey.state2.RHStateName
import app.journey.state2.ServiceType
import app.journey3.NordaVan
import app.journey3.NordaVanPaymentInfo
import app.journey3.NordaVanPaymentMethod
import app.journey3.StartType
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.splash.SplashActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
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
import org.robolectric.shadows.ShadowChoreographer
import injector.RiderUserComponent
import org.json.JSONObject
import testsupport.AuthStack
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RideStops
import testsupport.awaitHome
import testsupport.categoryBarTabs
import testsupport.predictions
import testsupport.shownTexts
import java.time.Duration
import java.util.UUID

/**
 * The start command: the Application made from src/main/AndroidManifest.xml, the launcher activity
 * created, started and resumed, and the screens it opens, each printed with the texts it shows.
 * A deep link may be given with -Dstart.uri=..., the device's position with -Dstart.position=LAT,LON (FusedLocationOnDevice).
 * The application is the manifest's, started as Android starts it (HostedRiderApplication); the device is taken
 * to have Google Play services, as the splash screen requires them, and the rider to
 * have granted the permissions that the manifest asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = HostedRiderApplication::class,
    shadows = [ProgramStartTest.PlayServicesPresent::class, NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.cydaza.powlib", "com.google.android.gms.location"],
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
        val link = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        val shown: List<Class<*>> = follow(launch(link), hops = 4).map { it.javaClass }

        assertEquals(SplashActivity::class.java, shown.first())
        if (link == null) {
            assertTrue("no session: the authenticator follows, shown $shown", AuthenticatorActivity::class.java in shown)
        }
    }

    /**
     * A rider known to the server signs in on the authenticator that the start shows, as its screens do it
     * (phone number, the SMS code typed into the code screen's field, password), through the view models, presenters
     * and state that the activity's own component hands its fragments; the authenticator's presenter then sets the
     * session up and leaves for the home screen, where a ride is requested and followed through the states that the
     * server sends.
     */
    @Test
    fun riderSignsInOnTheAuthenticatorAndTheHomeScreenFollows() {
        AuthStack.signUp("600500501", "irene.start@example.com", "secret12")
        val authenticator = follow(launch(null), hops = 2).last() as AuthenticatorActivity

        enterPhoneAndCode(authenticator, "600500501")
        enterPassword(authenticator, Flow2.LOGIN, "secret12")

        val next: List<Class<*>> = follow(authenticator, hops = 3).drop(1).map { it.javaClass }
        assertTrue("signed in: the home screen follows, shown $next", JourneyBaseActivity::class.java in next)

        // From the home screen, a ride is requested through the rider's own graph, which the app built on sign-in
        // (its journey creator, as the confirm screen uses it); the server moves it on.
        val app = RuntimeEnvironment.getApplication() as RiderApplication
        val session = app.requireCurrentUser()!!
        val cash = AuthStack.call("POST", "rider/api/v2/payment_methods/create", JSONObject().put("gateway_type", "cash"),
            session.authorization.accessToken).let { it.optJSONObject("response") ?: it }.getString("id")
        val user = app.getOrCreateCurrentUserGraph() as RiderUserComponent
        val draft = NordaVan(
            id = UUID.randomUUID().toString(), startType = StartType.ASAP, startAt = null, vehicleTypeId = "standard",
            estimationGroupId = "rides", wait = 0, stops = listOf(RideStops.sol, RideStops.atocha), chargeCode = null,
            attribution = null, labels = emptyList(), paymentInfo = NordaVanPaymentInfo(paymentMethod = NordaVanPaymentMethod(cash, "cash")),
            serviceType = ServiceType.Standard, isJourneyForWork = false, invoiceAddressId = null, ralnoRio = null, auctionBid = null, confirmedOrigin = true,
        )
        val journey = user.quaneVanManager.observeNordaVan(draft).test()
        awaitHome("the ride created", seconds = 30) { journey.values().isNotEmpty() || journey.errors().isNotEmpty() }
        assertEquals(draft.id, journey.values().single().id)

        // The home screen keeps the app connected to the ride states (socket, polling): it follows the ride.
        val states = mutableListOf<RHStateName>()
        awaitHome("the driver arrived", seconds = 40) {
            user.rhStateManager.getState(draft.id)?.name?.takeIf { it != states.lastOrNull() }?.let { states += it }
            RHStateName.ARRIVED in states
        }
        assertEquals(listOf(RHStateName.HIRE, RHStateName.HIRED, RHStateName.ARRIVED), states.take(3))
        println("[start] states of the ride: $states")
    }

    /**
     * A new rider signs up on the authenticator that the start shows: phone number, SMS code (typed), then the forms
     * that the server asks for (e-mail, name) and a password, each through the screen's own view model or
     * presenter; the account is made and the home screen follows.
     */
    @Test
    fun riderSignsUpOnTheAuthenticatorAndTheHomeScreenFollows() {
        val authenticator = follow(launch(null), hops = 2).last() as AuthenticatorActivity
        enterPhoneAndCode(authenticator, "600700701")

        val email = authenticator.riderViewModelFactory.create(AuthenticatorFormViewModel::class.java)
        email.initialize()
        email.onFieldChanged(FormField.EMAIL, "nuria.start@example.com")
        email.onContinueButtonClicked()
        // the server asks for the name next: the authenticator shows the name form
        val nameForm = authenticator.supportFragmentManager
        awaitHome("the name form") { nameForm.findFragmentByTag(AuthenticatorFormFragment::class.java.name + "-NAME") != null }
        val name = ViewModelProvider(nameForm.findFragmentByTag(AuthenticatorFormFragment::class.java.name + "-NAME")!!,
            authenticator.riderViewModelFactory)[AuthenticatorFormViewModel::class.java]
        name.onFieldChanged(FormField.NAME_FIRST_NAME, "Nuria")
        name.onFieldChanged(FormField.NAME_LAST_NAME, "Vidal")
        name.onContinueButtonClicked()
        awaitHome("the password form") { nameForm.findFragmentByTag(AuthenticatorPasswordFragment::class.java.name) != null }
        enterPassword(authenticator, Flow2.SIGNUP, "secret34")

        val next: List<Class<*>> = follow(authenticator, hops = 3).drop(1).map { it.javaClass }
        assertTrue("signed up: the home screen follows, shown $next", JourneyBaseActivity::class.java in next)
        val session = (RuntimeEnvironment.getApplication() as RiderApplication).requireCurrentUser()!!
        assertEquals("nuria.start@example.com", session.user.email)
    }

    /**
     * The phone screen: Spain's prefix and the number, sent; then the SMS code, typed into the code screen's field. From
     * the code screen on, the app runs on the paused clock (see [AuthStack.typeSmsCode]).
     */
    private fun enterPhoneAndCode(authenticator: AuthenticatorActivity, number: String) {
        val phone = authenticator.riderViewModelFactory.create(PhoneSignInViewModel::class.java)
        phone.onStart()
        AuthStack.awaitMain("phone prefixes") { authenticator.presenter.getAuthenticatorState().mobileCountryPrefix != null }
        phone.onCountryPrefixSelected("ES", "34")
        phone.onPhoneNumberChange(number)
        AuthStack.awaitMain("phone number kept") { authenticator.presenter.getAuthenticatorState().mobilePhoneNumber == number }
        phone.submitPhoneNumber()
        AuthStack.typeSmsCode(authenticator, number)
    }

    /** The password screen's presenter, as the authenticator's component hands it to the screen. */
    private fun enterPassword(authenticator: AuthenticatorActivity, flow: Flow2, secret: String) {
        val password = authenticator.presenters.getValue(AuthenticatorPasswordFragment::class.java).get() as AuthenticatorPasswordPresenter
        password.initialize(flow, AccountType.PRIVATE)
        password.updatePassword(secret)
        awaitHome("password kept") { password.isContinueEnabled() }
        password.submitPassword()
    }

    /** The launcher intent as the device's home screen sends it, the manifest's permissions granted. */
    private fun launch(link: String?): Activity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application from the manifest", app is RiderApplication)
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        link?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        intent.setClassName(app.packageName, launcher)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** Shows [first] and each activity that the one before it starts, [hops] at most, printing every screen. */
    private fun follow(first: Activity, hops: Int): List<Activity> {
        val shown = mutableListOf<Activity>()
        var activity = first
        for (hop in 0 until hops) {
            runMainLooper()
            // The home shows the predictions and the service tabs for where the device stands.
            (activity as? JourneyBaseActivity)?.let { home ->
                awaitHome("the home's predictions and category bar") { home.categoryBarTabs.isNotEmpty() && home.predictions.firstOrNull() in home.shownTexts() }
            }
            shown += activity
            printScreen(hop, activity)
            if (hop == hops - 1) break
            val next = waitForNextStart()?.takeIf { it.component != null } ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        return shown
    }

    /** Runs the main looper's due work; on the paused clock, 16 ms of it, as [awaitHome] does. */
    private fun runMainLooper() {
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        else shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper while background work ends, up to 10 s, and takes the next started activity. */
    private fun waitForNextStart(): Intent? {
        val instrumentation = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            runMainLooper()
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
