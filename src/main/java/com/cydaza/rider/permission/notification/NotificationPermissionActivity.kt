/*
 * Shows the notification permission screen: the activity gets its view model through the injected
 * factory, renders the screen from the view model's state and passes the enable click to the view
 * model. Actions from the view model are collected while the activity is started. Both CloseScreen
 * and the close button finish the activity.
 */
package com.cydaza.rider.permission.notification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.design.modifiers.safeDrawingVerticalPadding
import app.imageloader.enableEdgeToEdgeLight
import app.mvi.collectWhenStarted
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import theme4.CydazaTheme

class NotificationPermissionActivity : BaseActivity2() {

  @Inject
  lateinit var viewModelFactory: RiderViewModelFactory

  private val viewModel: NotificationPermissionViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeLight()
    super.onCreate(savedInstanceState)
    // The viewModel delegate reads the lateinit factory, so this call comes before setContent,
    // whose content first touches the view model.
    RiderApplication.getActivityInjector(this)
    setContent {
      CydazaTheme(isDarkMode = resources.getBoolean(R.bool.dark_theme_enabled)) {
        // Because the key is Unit, messages load once when this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { viewModel.updateMessages() }
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        viewModel.eventFlow.collectWhenStarted(this) {
          when (it) {
            NotificationPermissionAction.CloseScreen -> finish()
          }
        }

        NotificationPermissionScreen(
          modifier = Modifier.safeDrawingVerticalPadding(),
          state = state,
          onCloseClick = ::finish,
          onAcceptClick = viewModel::onEnableClick
        )
      }
    }
  }
}
