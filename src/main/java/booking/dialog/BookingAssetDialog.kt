/*
 * Bottom sheet fragment that shows the booking asset layout on a transparent theme.
 */
package booking.dialog

import android.os.Bundle
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R

class BookingAssetDialog : BaseBottomSheetFragment() {
    override val layoutRes = R.layout.fragment_booking_asset_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before the dialog is created, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }
}
