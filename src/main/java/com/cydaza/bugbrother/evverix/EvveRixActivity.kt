/*
 * Hosts a Compose selector screen of support rows and starts the bug report flow for a chosen row.
 * onCreate takes the view model from bugBrotherInjector.provideTransport before setting the
 * content, and the composables read from it. The screen state is collected while the activity is
 * started, and one refresh runs when the content first composes. A row click goes to the view
 * model together with launchReportBug, which opens ReportBugActivity through a result launcher
 * whose result can close this screen.
 */
package com.cydaza.bugbrother.evverix

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.bugbrother.reportbug.presentation.ReportBugActivity
import di.bugbrother.bugBrotherInjector
import selector.DefaultInitialSelectorScreen
import app.help.EvveRixViewModel
import app.help.SupportRow
import theme.AppTheme

internal class EvveRixActivity : AppCompatActivity() {

    /**
     * Set in onCreate before setContent, so renderContent never reads it before it is assigned.
     */
    private lateinit var viewModel: EvveRixViewModel

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The report screen answers with 1001 when this screen should close too
        if (result.resultCode == 1001) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        viewModel = bugBrotherInjector.provideTransport()
        setupContent()
    }

    private fun setupContent() {
        setContent { renderScreen() }
    }

    @Composable
    private fun renderScreen() {
        AppTheme(false) {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        // Collection pauses below STARTED, and each new state value triggers recomposition of the
        // selector screen.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        DefaultInitialSelectorScreen(
            state = state,
            onRowClicked = ::onRowClicked,
            onBack = { finish() },
        )
        // The Unit key runs refresh once when this content enters composition, not on every
        // recomposition; it runs again whenever the activity and its content are recreated.
        LaunchedEffect(Unit) { viewModel.refresh() }
    }

    private fun onRowClicked(selection: SupportRow) {
        // The view model decides whether to call launchReportBug and supplies the activity and
        // path it uses.
        viewModel.onRowClicked(selection, ::launchReportBug)
    }

    private fun launchReportBug(activity: Activity, path: String) {
        // Launching through resultLauncher is what routes the report screen's result code to the
        // check above.
        resultLauncher.launch(ReportBugActivity.createIntent(activity, path))
    }
}
