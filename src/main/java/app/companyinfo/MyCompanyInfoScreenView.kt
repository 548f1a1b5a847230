/*
 * View contract that adds to StatefulView a text message call and a bottom sheet call.
 */
package app.companyinfo

import app.bottomsheet.BottomSheetDialogConfiguration
import app.ui.base.StatefulView

interface MyCompanyInfoScreenView : StatefulView {
    fun showMessage(message: String)
    fun showBottomSheet(bottomSheetDialogConfiguration: BottomSheetDialogConfiguration)
}
