/*
 * Hosts the accessibility settings screen in Compose. After injection it gets the presenter
 * through the injected factory, collects its state in a lifecycle-aware way and renders
 * AccessibilityScreen, passing each user action to a presenter method. A screen-view call is made
 * once when the composition starts. System bar padding is applied to parent views as views are
 * created.
 */
package com.cydaza.rider.presentation.accessibility

import accessibility4.AccessibilityPresenter
import accessibility4.AccessibilityScreen
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import edgetoedge.enableEdgeToEdgeLight
import app.ui.base.BaseActivity2
import app.ui.utils.applySystemBarsPadding
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.RiderApplication
import theme3.CydazaTheme
import javax.inject.Inject

class AccessibilityActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Created lazily, so the factory is only read on first access, and that access must come after
     * injection in onCreate.
     */
    private val viewModel: AccessibilityPresenter by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before anything can
        // reach viewModel.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        enableEdgeToEdgeLight(this)
        setContent {
            CydazaTheme {
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                // Keyed on Unit, so it runs once each time this composable enters composition and
                // not on each state change.
                LaunchedEffect(key1 = Unit) {
                    viewModel.onScreenViewed()
                }
                AccessibilityScreen(
                    state = state,
                    onBackClick = { onBackPressed() },
                    onHelpClick = { viewModel.openDeclarationUrl() },
                    onOptionClick = { viewModel.onOptionChanged(it) },
                    onDismissWIPClick = { viewModel.hideWipDialog() },
                    onConfirmWIPClick = { viewModel.dismissWipDialog() },
                )
            }
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Parent is null for top-level views, which then get no padding; the view itself is still
        // created by the superclass.
        parent?.applySystemBarsPadding()
        return super.onCreateView(parent, name, context, attrs)
    }
}
