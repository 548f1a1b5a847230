/*
 * Screen callbacks that show the cancel sheet, a progress state and a cancel error.
 */
package sylafen

import app.bottomsheet.BottomSheetDialogConfiguration

interface CancelJourneyView {
    fun showConfirmationDialog(configuration: BottomSheetDialogConfiguration)

    fun setCancelInProgress(loading: Boolean)

    fun showCancelError()
}
