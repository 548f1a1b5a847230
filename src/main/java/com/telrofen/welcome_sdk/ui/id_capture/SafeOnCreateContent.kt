/*
 * Renders the ID capture screen inside the SDK Compose theme, taking the screen-recording
 * initializer and view model from the activity and passing the activity itself as screen-name
 * holder and delegate.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen

internal class SafeOnCreateContent(
    private val activity: IdCaptureActivity
) {

    @Composable
    operator fun invoke() {
        IncodeTheme.IncodeComposeTheme {
            IdCaptureModuleScreen(
                screenRecordingInitializer = activity.screenRecordingInitializer,
                viewModel = activity.viewModel,
                screenNameHolder = activity,
                activityDelegate = activity
            )
        }
    }
}
