/*
 * Hosts the Compose screen for entering a credit code. The injected factory builds
 * AddCreditCodeViewModel lazily. setContent collects its uiState, picks the theme from a resource,
 * and forwards each screen event to a view model method. The screen start is reported once per
 * composition.
 */
package com.cydaza.rider.presentation.payment.credit

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.payment.credit.AddCreditCodeScreen
import app.payment.credit.AddCreditCodeViewModel
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import app.design.modifiers.safeDrawingVerticalPadding
import theme3.CydazaTheme
import app.viewmodel.RiderViewModelFactory

class AddCreditCodeActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: AddCreditCodeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // This runs before setupViews, the first place that reads viewModel. The viewModels
        // delegate calls its factory lambda only on that first read.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setContent {
            // With the default minimum state of STARTED, collection stops while the activity is
            // below STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // remember with no keys keeps the same lambda objects across recompositions, so the
            // screen receives stable callbacks.
            val onCancel: () -> Unit = remember { { viewModel.onCancel() } }
            val onCodeChanged: (String) -> Unit = remember { { value: String -> viewModel.onCodeChanged(value) } }
            val onSubmit: () -> Unit = remember { { viewModel.onSubmit() } }
            val onHelp: () -> Unit = remember { { viewModel.onHelp() } }
            // The theme follows this boolean resource, not the system dark-mode flag.
            val isDark = booleanResource(R.bool.dark_theme_enabled)
            CydazaTheme(darkTheme = isDark) {
                // With the key Unit, this runs once when the composition is entered and not on
                // recomposition; a recreated activity calls it again.
                LaunchedEffect(Unit) {
                    viewModel.onScreenStarted()
                }

                AddCreditCodeScreen(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    state = uiState,
                    onValueChange = onCodeChanged,
                    onCtaPressed = onSubmit,
                    onBackPressed = onCancel,
                    onHelpPressed = onHelp
                )
            }
        }
    }
}
