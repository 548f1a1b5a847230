/*
 * Receives a launching intent, hands it to its view model and shows themed content until the view
 * model reports the intent handled. It then opens AuthenticatorActivity and closes itself.
 * onCreate injects before setupContent and handleIntent, since both reach the lazily built view
 * model.
 */
package com.cydaza.rider.presentation.authenticator.priteVelReceiver

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.booleanResource
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import mvi.collectEvents
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import app.pritevel.PriteVelSingletons

class PriteVelReceiverActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Built on first access through viewModelFactory, so injectActivity must have run before
     * Content or handleIntent reads it.
     */
    private val viewModel: PriteVelReceiverViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        super.onCreate(savedInstanceState)
        RiderApplication.injectActivity(this)
        setupContent()
        // Its event waits for the collector in Content, which starts once the content is
        // composed.
        viewModel.handleIntent(this.intent)
    }

    companion object {

        @Composable private fun Content(activity: PriteVelReceiverActivity) {
            // Passes each event the view model emits to handleState while Content stays composed.
            activity.viewModel.eventFlow.collectEvents { handleState(activity, it) }
            CydazaTheme(isDarkTheme = booleanResource(id = R.bool.dark_theme_enabled), content = PriteVelSingletons.content)
        }

        /**
         * As an expression body the when must be exhaustive over the sealed ReceiverState, so a
         * new state will not compile until it is handled here.
         */
        private fun handleState(activity: PriteVelReceiverActivity, state: ReceiverState) = when(state) {
            ReceiverState.OnIntentProcessed -> activity.navigateToAuthenticator()
        }
    }

    private fun setupContent() = setContent { Content(this) }

    /**
     * CLEAR_TOP closes any activities above an existing AuthenticatorActivity in the task instead
     * of stacking another one. finish then removes this receiver.
     */
    private fun navigateToAuthenticator() = Intent(this, AuthenticatorActivity::class.java)
        .apply {addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)}
        .let { startActivity(it) }
        .also { finish() }
}
