package onboarding.welcome

import accessibility2.AndroidAccessibilityAnnouncer
import account.CurrentUserRepository
import android.content.Context
import api.RetrofitServiceFactory
import app.di12.ContextServiceModule
import app.state2.StateRegistry
import app.strings.AndroidStringProvider
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.permission.AndroidPermissionRequester
import com.cydaza.rider.presentation.newuseronboarding.injector.NewUserOnboardingModule
import onboarding2.OnboardingNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import java.lang.reflect.Proxy

/** Job 7 (new-user onboarding): the welcome screen greets the new Spanish rider with the steps for their settings, and Continue goes on to payment methods. */
@RunWith(RobolectricTestRunner::class)
class NewUserWelcomeTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun welcomeShowsTheStepsAndContinuesToPaymentMethods() {
        val rider = RiderOnStub.signUp("Lucia")
        val users = RetrofitServiceFactory(rider.environment.serverApiUrl, rider.apiClient).createService(PublicUserRetrievalApiDefinition::class)
        val currentUser = object : CurrentUserRepository {
            override fun getCurrentUser() = users.getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
            @Deprecated("Deprecated") override fun fetchUser() = error("not on this path")
        }
        val shown = mutableListOf<String>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnboardingNavigator::class.java)) { _, m, _ ->
            shown += m.name; null } as OnboardingNavigator
        val screen = NewUserOnboardingModule().provideProfileViewModel(currentUser, ContextServiceModule().provideContextService(context),
            AndroidAccessibilityAnnouncer(context), navigator, AndroidPermissionRequester(context), unused(), quietAnalytics,
            StateRegistry(), AndroidStringProvider(context), InPlaceSchedulers) as AvatarOnboardingViewModel

        screen.trackCountryAndUpdateState()

        assertEquals("Lucia", screen.state.userName)
        assertEquals(false, screen.state.isLatam)
        assertEquals(listOf("nuo_welcome_step_notifications", "nuo_welcome_step_payment_method_es"), screen.state.steps.map { it.testTag })
        assertEquals(listOf(true, false), screen.state.steps.map { it.isActivated })
        assertEquals(true, screen.state.steps.last().isLastStep)
        screen.onContinueClicked()
        assertEquals(listOf("showPaymentMethodsScreen"), shown)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}") } as T
}
