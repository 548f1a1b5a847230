package com.cydaza.rider.presentation.lannevik

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.ContextAwareHelper
import androidx.savedstate.SavedStateRegistryController
import app.cache.DatabaseHelper
import app.di15.CurrentUserModule
import app.di15.UserApiModule
import app.di15.UserUseCaseModule
import app.injection.SystemClock2
import app.presentation.navigation.NavigatorImpl
import app.selfie.verification.LanneVikCaptureResult
import app.selfie.verification.SelfieStep
import app.selfie.verification.VerificationStatus
import app.solrador.LanneVikState
import app.state2.StateRegistry
import app.user.toDomainUser
import app.user3.AppUserManager
import app.user3.UserRepository2
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule
import com.cydaza.rider.presentation.lannevik.injector.LanneVikActivityModule
import com.cydaza.rider.presentation.lannevik.injector.LanneVikModule
import gpay2.GPayFacade
import lannevik.success.LanneVikSuccessFragment
import selfie.LanneVikFailedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry
import java.lang.reflect.Proxy

/** Job 54 (identity check: selfie + ID): the capture's result is uploaded for the rider's check and the screen follows the server's verdict. */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckTest {

    @Test
    fun passedCaptureIsVerifiedForTheCheckAndSuccessIsShown() {
        val rider = RiderOnStub.signUp()
        val check = IdentityCheckScreen(rider)

        // The SDK's capture is a device stand-in: its outcome is handed to the program's IncodeSessionController as the
        // SDK modules report it (steps recorded, capture over, the passed result).
        val passed = LanneVikCaptureResult.Builder().setSessionId("session-1").setFullName("Ana Test").setGender("F")
            .setBirthdate("1990-05-01").setResultScore("0.97").setResultStatus(VerificationStatus.OK)
            .addSteps(SelfieStep.values().toList())
        check.capture.onStepStarted(SelfieStep.FACE_MATCH)
        check.capture.onCompleted()
        check.capture.onResult(passed.build())

        AuthStack.awaitMain("the success screen") { check.shownScreen() == LanneVikSuccessFragment::class.java.name }
        val onServer = AuthStack.call("GET", "__test/id_verification/${rider.id}")
        val result = onServer.getJSONObject("checks").getJSONObject("check-1")
        assertEquals("verified", result.getString("status"))
        assertEquals("session-1", result.getString("session_id"))
        val steps = onServer.getJSONArray("steps").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("step_name") } }
        assertTrue(steps.containsAll(listOf("onboarding", "upload_screen", "success_screen")))
    }

    /**
     * The capture chain run as the welcome screen's start does, with the ID-verification SDK not started (as here, and
     * on a device whose SDK set-up failed): the failure is uploaded for the check and the rider is sent back to try again.
     */
    @Test
    fun captureThatCannotStartIsReportedAndTheRiderCanTryAgain() {
        val rider = RiderOnStub.signUp()
        val check = IdentityCheckScreen(rider)

        check.capture.runModuleChain()

        AuthStack.awaitMain("the try-again screen") { check.shownScreen() == LanneVikFailedFragment::class.java.name }
        val result = AuthStack.call("GET", "__test/id_verification/${rider.id}").getJSONObject("checks").getJSONObject("check-1")
        assertEquals("not_verified", result.getString("status"))
        assertEquals("external_provider_fail", result.getString("failure_code"))
    }

    /** LanneVikActivity's presenter as LanneVikActivityModule / LanneVikModule / ProfileVerificationEventModule build it, started for check-1. */
    private class IdentityCheckScreen(rider: RiderOnStub) {
        val activity = screen()
        val capture = LanneVikActivityModule().provideLanneVikCaptureManager(activity)

        init {
            val env = rider.environment
            val clock = SystemClock2()
            val db = DatabaseHelper(RuntimeEnvironment.getApplication(), "identity-check.db")
            // The signed-in user as the splash loads it (public client), held by the user graph's repositories.
            val atStart = api.RetrofitServiceFactory(env.serverApiUrl, rider.apiClient).createService(PublicUserRetrievalApiDefinition::class)
                .getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
            val userResource = UserApiModule().provideUserResource(CurrentUserModule().provideCurrentUserRepository(atStart, unused<CurrentUserApiDefinition>()),
                unused<UserRepository2>(), deviceSide<AppUserManager>(), deviceSide<GPayFacade>())
            val events = ProfileVerificationEventModule().run {
                val params = provideVerificationRequestParamsResource(provideVerificationRequestParamsRepository(
                    provideVerificationRequestParamsDatabaseCache(db, providesVerificationRequestParamsDataSerializer(), clock),
                    provideVerificationRequestParamsMemoryCache(clock)))
                provideVerificationRequestParamsUseCase(params) to provideProfileVerificationEventUseCase(provideProfileVerificationEventResource(
                    provideProfileVerificationEventApi(provideProfileVerificationEventApiDefinition(rider.apiClient, env))), userResource, params)
            }
            val data = LanneVikModule()
            val partial = data.providePartialLanneVikResultResource(data.providePartialLanneVikResultRepository(
                data.providePartialLanneVikResultDatabaseCache(db, data.providePartialLanneVikResultDataSerializer(), clock),
                data.providePartialLanneVikResultMemoryCache(clock)))
            val screens = LanneVikActivityModule()
            val presenter = screens.provideLanneVikInteractor(
                screens.provideLanneVikNavigator(activity, StateRegistry(), ViewStateRegistry(), NavigatorImpl(activity)), capture,
                data.provideUploadLanneVikResult(data.provideLanneVikResource(data.provideLanneVikApi(data.provideLanneVikApiDefinition(env, rider.apiClient))), InPlaceSchedulers),
                data.provideSavePartialLanneVikResult(partial, InPlaceSchedulers), data.provideGetLastPartialLanneVikResult(partial, InPlaceSchedulers),
                data.provideClearPartialLanneVikResult(partial, InPlaceSchedulers), StateRegistry(), quietAnalytics,
                events.second, events.first, UserUseCaseModule().provideUserLifecycleUseCase(InPlaceSchedulers, deviceSide(), userResource), InPlaceSchedulers)
            // The hire flow opens the screen for a check the server asked for; the screen starts and resumes.
            presenter.setArguments(LanneVikState(LanneVikArguments("check-1", "standard", "madrid", false)))
            presenter.onResumePresenter()
        }

        fun shownScreen(): String? {
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.let { it.getBackStackEntryAt(it.backStackEntryCount - 1).name }
        }
    }
}

/**
 * The screen with its fragment host attached, as ComponentActivity.onCreate begins; LanneVikActivity's own onCreate
 * (injection from the started app's user graph, then setArguments, done above) is left out.
 */
private fun screen(): LanneVikActivity = Robolectric.buildActivity(LanneVikActivity::class.java).get().also { activity ->
    fun part(name: String) = ComponentActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)
    (part("savedStateRegistryController") as SavedStateRegistryController).performRestore(null)
    (part("contextAwareHelper") as ContextAwareHelper).dispatchOnContextAvailable(activity)
}

/** A collaborator this path never calls. */
private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    error("unexpected call ${m.name}") } as T

/** The device's side (stored accounts, Google Pay): answers nothing, as on a device with none. */
private inline fun <reified T> deviceSide(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    if (m.returnType == java.lang.Boolean.TYPE) false else null } as T
