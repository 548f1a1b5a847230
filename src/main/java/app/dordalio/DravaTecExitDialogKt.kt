/*
 * Shows a bottom sheet, which cannot be dragged, asking whether to leave the trip edit. Each
 * option's key is an ExitDialogAction name, and the chosen key is parsed back and routed to the
 * cancel callback or the exit callback.
 */
package app.dordalio

import androidx.compose.runtime.Composable
import dialog.VerticalBottomSheetDialog as BottomSheetDialog
import dialog.VerticalBottomSheetOption

@Composable
fun DravaTecExitWarningDialog(
    onExitConfirm: () -> Unit,
    onCancelDialog: () -> Unit,
) {

    // Keys come from the enum's name so that valueOf in the selection handler can turn them back
    // into constants. Only "continue editing" passes true as the third argument.
    val options = listOf(
        VerticalBottomSheetOption(
            ExitDialogAction.CONTINUE_EDITING.name,
            "Continuar con la edición del viaje",
            true
        ),
        VerticalBottomSheetOption(
            ExitDialogAction.EXIT_WITHOUT_SAVING.name,
            "Salir sin guardar datos",
            false
        )
    )
    BottomSheetDialog(
        onDismissRequest = { },
        onActionSelected = { selected ->
            when (ExitDialogAction.valueOf(selected)) {
                ExitDialogAction.CONTINUE_EDITING -> onCancelDialog()
                ExitDialogAction.EXIT_WITHOUT_SAVING -> onExitConfirm()
            }
        },
        title = "¿Seguro que quieres salir?",
        description = "Los datos del viaje no se guardarán.",
        options = options,
        isDraggable = false
    )

}
