/*
 * Shows caller content in a full-screen Compose dialog, anchored at the bottom and sliding up from
 * below once it is first composed. BottomSheetDialog builds the dialog without the platform's
 * default width. When edgeToEdge is set, it also turns off decor fitting and calls
 * EnableDialogEdgeToEdge, which reaches the dialog's window through the parent of the current
 * view. An outer full-size Box catches taps around the sheet, while an inner Box carries the
 * caller's modifier and content.
 */
package dialog

import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.compose.isPreview

@Composable
fun BottomSheetDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    edgeToEdge: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Turning off the platform default width lets the outer Box's fillMaxSize cover the whole
    // window, so taps anywhere outside the sheet reach its click handler.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = !edgeToEdge,
        ),
        content = {
            if (edgeToEdge) EnableDialogEdgeToEdge()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        // A click on the full-screen area without ripple dismisses the dialog when
                        // dismissOnClickOutside is set
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { if (dismissOnClickOutside) onDismissRequest() },
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Starts hidden (shown at once in previews) so the sheet slides in after composition
                val inPreview = isPreview()
                var visible by remember { mutableStateOf(inPreview) }
                // Keyed on a constant, this runs once after the first composition, and flipping
                // visible to true is what starts the enter animation.
                LaunchedEffect(true) { visible = true }

                // The enter offset of one full height starts the sheet just below its final place;
                // a 400 px tall sheet begins at offset 400 and slides to 0.
                AnimatedVisibility(
                    visible = visible,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(),
                ) {
                    // Only this inner Box gets the caller's modifier, so size or padding applies
                    // to the sheet and not to the full-screen tap area.
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.TopStart,
                        content = content,
                    )
                }
            }
        },
    )
}

@Composable
fun EnableDialogEdgeToEdge() {
    // If the parent is not a DialogWindowProvider, the safe cast gives null and the window is left
    // unchanged.
    val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
    // SideEffect runs after every successful composition, so the flags and bar appearance are
    // applied again on each recomposition.
    if (dialogWindow != null) SideEffect {
        // Let the dialog window draw beyond the screen decorations
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Control the window appearance
        val windowController = WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView)
        // False asks for light status bar icons, suited to a dark background behind them.
        windowController.isAppearanceLightStatusBars = false
        // True asks for dark navigation bar icons, suited to a light background such as the sheet.
        windowController.isAppearanceLightNavigationBars = true
    }
}
