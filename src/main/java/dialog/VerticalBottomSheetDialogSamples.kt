/*
 * Composable samples that each render VerticalBottomSheetDialog in a different setup: text only, a
 * list of options, a header image, a loading state and a list of reasons. basicDialog,
 * optionsDialog and minimalDialog wrap the dialog in a full-size Box with a half-transparent black
 * background aligned to the bottom, so the sheet sits at the screen's bottom over a dimmed
 * backdrop. Every dismiss and action callback is an empty lambda, so tapping anything changes
 * nothing in these samples. The two extension composables supply content that needs a particular
 * receiver scope.
 */
package dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator

/**
 * Holds no state, so each sample can be called alone and in any order.
 */
object VerticalBottomSheetDialogSamples {
    
    @Composable
    fun basicDialog() {
        // The 0.5 alpha black fill acts as the backdrop, and BottomCenter pins the dialog to the
        // lower edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Options are omitted here, so the dialog's default applies, and the single textOption
            // with actionId "close" is the only action passed in.
            VerticalBottomSheetDialog(
                onDismissRequest = {},
                onActionSelected = {},
                title = "Basic Dialog",
                description = "This is a simple dialog with just a title and description.",
                textOption = VerticalBottomSheetOption(
                    actionId = "close",
                    text = "Close",
                    isPrimary = true
                )
            )
        }
    }

    // Dialog without title, with options list and done button
    @Composable
    fun optionsDialog() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the second option is marked primary, which shows primary and non-primary
            // options side by side.
            VerticalBottomSheetDialog(
                onDismissRequest = {},
                onActionSelected = {},
                title = null,
                description = "This dialog has no title, just a description and some options.",
                options = listOf(
                    VerticalBottomSheetOption(actionId = "option1", text = "Option 1", isPrimary = false),
                    VerticalBottomSheetOption(actionId = "option2", text = "Option 2", isPrimary = true)
                ),
                textOption = VerticalBottomSheetOption(
                    actionId = "done",
                    text = "Done",
                    isPrimary = true
                )
            )
        }
    }

    // Image content for the dialog with image, title, and description
    @Composable
    fun ColumnScope.imageContent() {
        // Uses a platform drawable, so no app resource is needed; the null contentDescription
        // means accessibility services treat the image as decorative.
        Image(
            painter = painterResource(android.R.drawable.ic_menu_camera),
            contentDescription = null
        )
    }

    @Composable
    fun confirmDialog() {
        // There is no Box wrapper here, so this sample has no dimmed backdrop or bottom alignment
        // of its own. Because imageContent needs a ColumnScope receiver, headerContent must supply
        // one. The confirm option is non-primary while Cancel is primary.
        VerticalBottomSheetDialog(
            onDismissRequest = {},
            onActionSelected = {},
            headerContent = { imageContent() },
            title = "Important Notice",
            description = "This action cannot be undone. Are you sure you want to proceed?",
            options = listOf(
                VerticalBottomSheetOption(actionId = "confirm", text = "Yes, proceed", isPrimary = false)
            ),
            textOption = VerticalBottomSheetOption(
                actionId = "cancel",
                text = "Cancel",
                isPrimary = true
            )
        )
    }

    // Dialog with just description and close button
    @Composable
    fun minimalDialog() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The title is left out rather than passed as null, so the parameter's default is
            // used.
            VerticalBottomSheetDialog(
                onDismissRequest = {},
                onActionSelected = {},
                description = "This is the most minimal version with just description and close button.",
                textOption = VerticalBottomSheetOption(
                    actionId = "ok",
                    text = "OK",
                    isPrimary = true
                )
            )
        }
    }

    // Centered progress indicator shown inside an AnimatedVisibility
    @Composable
    fun AnimatedVisibilityScope.animatedSpinner() {
        // The AnimatedVisibilityScope receiver means this can only be called inside
        // AnimatedVisibility content. With fillMaxWidth and 16dp of vertical padding, the 24dp
        // spinner is centered in a row about 56dp tall (24 + 2 × 16).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 4.dp
            )
        }
    }

    @Composable
    fun loadingReasonsDialog() {
        // isLoading is true and no options are passed, so only the Close action is available while
        // the dialog is in its loading state.
        VerticalBottomSheetDialog(
            onDismissRequest = {},
            onActionSelected = {},
            title = "Loading Reasons",
            description = "Please wait while we load the cancellation reasons...",
            isLoading = true,
            textOption = VerticalBottomSheetOption(
                actionId = "close",
                text = "Close",
                isPrimary = true
            )
        )
    }

    @Composable
    fun cancelRideDialog() {
        // All four reasons are primary and Close is not, the reverse of the other samples. The
        // distinct actionIds let onActionSelected tell the reasons apart.
        VerticalBottomSheetDialog(
            onDismissRequest = {},
            onActionSelected = {},
            title = "Cancel Ride",
            description = "Please select a reason for canceling your ride:",
            options = listOf(
                VerticalBottomSheetOption(actionId = "traffic", text = "Heavy traffic", isPrimary = true),
                VerticalBottomSheetOption(actionId = "emergency", text = "Emergency situation", isPrimary = true),
                VerticalBottomSheetOption(actionId = "plans_changed", text = "Plans changed", isPrimary = true),
                VerticalBottomSheetOption(actionId = "other", text = "Other reason", isPrimary = true)
            ),
            textOption = VerticalBottomSheetOption(
                actionId = "close",
                text = "Close",
                isPrimary = false
            )
        )
    }
}
