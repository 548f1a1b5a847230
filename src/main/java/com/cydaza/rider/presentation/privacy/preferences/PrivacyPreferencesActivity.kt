/*
 * Shows the privacy preferences screen in Compose. onCreate injects the view-model factory before
 * setting content. The content themes the screen by a boolean resource and sends its three
 * callbacks to a view model that is built lazily from that factory.
 */
package com.cydaza.rider.presentation.privacy.preferences

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.booleanResource
import base.BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.RiderApplication.Companion.injectActivity as inject
import insets.applySystemBarsPadding as applyInsets
import javax.inject.Inject
import privacypreferences.PrivacyPreferencesScreen
import privacypreferences.PrivacyPreferencesViewModel
import theme3.AppTheme
import app.viewmodel.RiderViewModelFactory as ViewModelFactory

class PrivacyPreferencesActivity : BaseActivity() {

    /**
     * Built lazily on first read, so viewModelFactory must already be injected by then; the first
     * read happens while setupContent composes.
     */
    private val viewModel: PrivacyPreferencesViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before setupContent, because composing reads viewModel and
        // therefore viewModelFactory.
        inject(this)
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            AppTheme(isDarkMode = booleanResource(R.bool.dark_theme_enabled)) {
                PrivacyPreferencesScreen(
                    onShowTimeline = viewModel::onShowTimeline,
                    onStartManageContactsFlow = viewModel::onStartManageContactsFlow,
                    onShowPermissionsInSettings = viewModel::onShowPermissionsInSettings
                )
                // Keyed on Unit, so onViewCreated runs once each time this content enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.onViewCreated()
                }
            }
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Skipped when parent is null; otherwise system-bar padding is applied to the parent
        // before normal view creation continues.
        parent?.applyInsets()
        return super.onCreateView(parent, name, context, attrs)
    }

}
