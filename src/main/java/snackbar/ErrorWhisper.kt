package snackbar

import androidx.compose.material.SnackbarHost as MaterialSnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import selvatix.ErrorWhisperSingletons

/**
 * Shows the snackbars of this host in the error whisper style.
 */
@Composable
fun SnackbarHostState.errorWhisper() =
    MaterialSnackbarHost(hostState = this, snackbar = ErrorWhisperSingletons.errorWhisperLambda)
