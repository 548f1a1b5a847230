package com.cydaza.rider.ui.activities.register

import com.cydaza.rider.CydazaApplication
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper
import com.cydaza.rider.io.State
import com.cydaza.rider.ui.activities.SplashActivity
import com.cydaza.rider.ui.modules.ActivityModule
import com.cydaza.rider.ui.modules.register.LoginModule
import com.cydaza.rider.ui.presenters.register.LoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testsupport.OldAppHost
import testsupport.SignedUpRider

/**
 * Job 64 (old app: sign in): the old app starts on its splash screen, the server's country codes come and the
 * welcome screen follows; a known rider signs in with e-mail and password through the login screen's presenter, as
 * its module builds it in the app's graph, and the journey builder follows, the rider kept as the active user.
 */
class OldSignInTest : OldAppHost() {

    private val shown = mutableListOf<String>()

    /** The login screen's part (the screen itself, an AppCompat v7 activity, can't be created here: see OldAppHost). */
    private val screen = object : LoginPresenter.LoginView {
        override fun hideLoading() = Unit
        override fun showLoading() = Unit
        override fun showValidationError() { shown += "validation error" }
        override fun showNetworkError() { shown += "network error" }
        override fun showAuthError(errorMessage: String?) { shown += "auth error" }
        override fun navigateBack() = Unit
        override fun navigateToBuilder() { shown += "builder" }
        override fun navigateBasedOnState(stateType: State.StateType?) { shown += "state $stateType" }
    }

    @Test
    fun knownRiderSignsInAndTheBuilderFollows() {
        val rider = SignedUpRider.create()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(WelcomeActivity::class.java)

        val login = LoginActivity()
        val graph = CydazaApplication.getInstance().plus(listOf(LoginModule(screen), ActivityModule(login)))
        graph.inject(login)
        login.mPresenter.onStart()
        login.mPresenter.onLoginTap(rider.email, "secret123")

        await("a screen after sign-in") { shown.isNotEmpty() }
        assertEquals(listOf("builder"), shown)
        assertEquals(rider.email, UserLocalDataStoreImpl(RuntimeEnvironment.getApplication(), UserRealmMapper()).activeUser.email)
    }
}
