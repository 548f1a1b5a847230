/*
 * Builds and shows the price auction error sheet: a warning image and one primary got-it action
 * that calls onAccepted. showPriceAuctionError posts it to the UI thread. The texts are resolved
 * through fragment.getString when run executes, so the fragment must still be attached then. The
 * sheet is shown on the activity's support fragment manager under the dialog class name tag.
 */
package app.journey7

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.FullBottomSheetDialog
import app.imageloader.ImageSource
import com.cydaza.rider.R

class PriceAuctionErrorRunnable(
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
    private val onAccepted: () -> Unit
) : Runnable {

    override fun run() {
        FullBottomSheetDialog.factory.create(
            configuration = BottomSheetDialogConfiguration(
                title = fragment.getString(R.string.journey_creation_confirm_price_auction_error_title),
                description = fragment.getString(R.string.journey_creation_confirm_price_auction_error_description),
                image = ImageSource.ResourceSource(R.drawable.il_warning),
                actions = listOf(
                    BottomSheetDynamicOptionItem(
                        text = fragment.getString(R.string.generic_got_it),
                        style = ActionStyle.PRIMARY,
                        onClicked = PriceAuctionGotItCallback(onAccepted)
                    )
                ),
            )
        ).show(
            activity.supportFragmentManager,
            FullBottomSheetDialog::class.java.name
        )
    }
}
