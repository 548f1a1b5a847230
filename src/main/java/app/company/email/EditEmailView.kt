/*
 * Declares view callbacks that show a bottom sheet dialog or a text message.
 */
package app.company.email

import app.bottomsheet.BottomSheetDialogConfiguration
import app.ui.base.StatefulView

interface EditEmailView : StatefulView {
  fun showBottomSheet(dialogConfiguration: BottomSheetDialogConfiguration)

  fun showMessage(message: String)
}
