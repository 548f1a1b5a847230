/*
 * Shows the splash screen in Compose and lets the injected presenter drive it through the
 * SplashView callbacks, which set two Compose state fields that recompose the content. onCreate
 * injects first, then installs the exit listener and sets the content. Results from started
 * activities go to the presenter. The activity finishes only when the presenter calls
 * onSplashFinished or the Play Services dialog's button is pressed.
 */
package com.cydaza.rider.presentation.splash

import activitycomponent.ActivityComponent
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.window.SplashScreenView
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import theme.AppTheme
import app.ui.base.ViewBindingActivity as BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.google.firebase.perf.metrics.AddTrace
import com.cydaza.rider.databinding.ViewComposeBinding
import app.ui.dralafen.ErrorContent
import javax.inject.Inject
import app.lifecycle.PresenterField as PresenterQualifier
import splashview.SplashView
import viewbinding.ViewBindingDelegate

class SplashActivity :
    BaseActivity(),
    SplashView {
    @Inject
    @PresenterQualifier
    lateinit var presenter: SplashPresenter

    override val binding: ViewComposeBinding by ViewBindingDelegate(ViewComposeBinding::inflate)

    /**
     * Compose state, so setting it from showSplashMode recomposes SplashContent with the new mode.
     */
    var splashMode by mutableStateOf<SplashMode>(SplashMode.InitialMode)
    /**
     * When true, ErrorContent with a retry action is drawn over the splash.
     */
    var isLoading by mutableStateOf(false)

    /**
     * Only an ACTION_VIEW launch yields its data URI; any other action, or none, gives null.
     */
    override fun getDeepLinkUri(): Uri? = if (intent.action == Intent.ACTION_VIEW) {
        intent.data
    } else {
        null
    }

    @AddTrace(name = "SplashActivityOnCreateTrace", enabled = true)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is set before the base
        // onCreate or later code can read it.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        installExitAnimation()
        setupComposedViews()
    }

    fun installExitAnimation() {
        // The listener is installed only on API 33 and up; older versions get none here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            splashScreen.setOnExitAnimationListener { removeSplashView(it) }
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun removeSplashView(splashScreen: SplashScreenView) {
        // Removing the view ends the system splash at once, with no exit animation.
        splashScreen.remove()
    }

    private fun setupComposedViews() {
        binding.compose.setContent {
            SplashScreen()
        }
    }

    @Composable
    private fun SplashScreen() {
        AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            SplashContent()
        }
    }

    @Composable
    private fun SplashContent() {
        SplashScreen(mode = splashMode)
        if (isLoading) {
            ErrorContent(onRetryClick = ::onRetryClicked)
        }
    }

    private fun onRetryClicked() {
        presenter.onRetryClicked()
    }

    override fun showLoading() {
        isLoading = true
    }

    override fun hideLoading() {
        isLoading = false
    }

    override fun showSplashMode(splashMode: SplashMode) {
        this.splashMode = splashMode
    }

    override fun onSplashFinished() {
        finish()
    }

    override fun showGooglePlayServicesError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.google_play_services_mandatory_title)
            .setMessage(R.string.google_play_services_mandatory_message)
            .setPositiveButton(R.string.general_ok) { _, _ -> finish() }
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the codes reach the presenter; the data intent goes only to super.
        presenter.handleRequestResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
