/*
 * Compose activity that hosts the work-profile flow. The injected viewModelFactory and navigator
 * are handed to WorkProfileRouter, whose support, receipt and finish callbacks lead back to the
 * navigator and this activity. The start route comes from a boolean intent extra, which
 * createBundle writes under the same key.
 */
package com.cydaza.rider.presentation.workprofile

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.navigation.compose.rememberNavController
import app.imageloader.enableEdgeToEdgeLight
import app.design.modifiers.safeDrawingVerticalPadding
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import app.workprofile.injector.WorkProfileNavigator
import theme3.CydazaTheme
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.R
import javax.inject.Inject

class WorkProfileActivity : BaseActivity2() {
  @Inject
  lateinit var viewModelFactory: RiderViewModelFactory

  @Inject
  lateinit var navigator: WorkProfileNavigator

  /**
   * This is read through the delegate, so each access re-reads the intent extra.
   */
  private val startFromCreation by StartFromCreationDelegate(this, EXTRA_CREATION)

  companion object {

    private const val EXTRA_CREATION = "extra_creation"

    // Produces the extras that startFromCreation reads; passing true makes the flow start at
    // registration.
    fun createBundle(createWorkProfile: Boolean) = bundleOf(EXTRA_CREATION to createWorkProfile)
  }

  /**
   * The injector call comes before setContent because the composables read the lateinit fields
   * viewModelFactory and navigator.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeLight()
    RiderApplication.getActivityInjector(this)
    super.onCreate(savedInstanceState)
    setContent { SetContent() }
  }

  @Composable
  private fun SetContent() {
    // The dark theme follows a boolean resource, so it can vary with the resource configuration.
    CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
      WorkProfileContent()
    }
  }

  @Composable
  private fun WorkProfileContent() {
    val navController = rememberNavController()
    val modifier = Modifier.safeDrawingVerticalPadding()
    val startDestination = routeFor(startFromCreation)

    WorkProfileRouter(
        modifier = modifier,
        navController = navController,
        startRoute = startDestination,
        viewModelFactory = viewModelFactory,
        onSupportButtonClicked = navigator::openSupportPage,
        onNavigateToReceipt = navigator::openReceipt,
        onFinishFlow = ::finish
    )

    BackHandler(enabled = false) {
      val currentRoute = navController.currentBackStackEntry?.destination?.route
        if (currentRoute != WorkProfileRoute.Activation.route) finish()
    }
  }

  /**
   * Passing true gives the Registration route, and passing false resolves the Overview route.
   */
  private fun routeFor(create: Boolean): String {
    return if (create) WorkProfileRoute.Registration.route
    else WorkProfileRoute.Overview.resolveMessage()
  }
}
