/*
 * Opens the advertisement dialog for a banner tap from an activity that is held only weakly, so
 * this handler does not keep the activity alive. Before the dialog is shown, the ad, screen and
 * journey id are saved to the view-state sink under AdvertisementDialogContract, so they are
 * already there when the dialog is created.
 */
package ads.banner

import advertisement.AdvertisementBundleViewState
import advertisement.AdvertisementDialog
import advertisement.AdvertisementDialogContract
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.domain.ads.AdvertisementConfiguration.BannerAd
import viewstate.ViewStateSink
import java.lang.ref.WeakReference

class ActivityBannerAdActionHandler(activity: AppCompatActivity, private val viewStateSaver: ViewStateSink) :
    BannerAdActionHandler {

    private val activityRef = WeakReference(activity)

    override fun handleBannerAction(interactiveAction: BannerAd, journeyId: String?, screen: String?) {
        runWithActivity { activity -> showBannerAdDialog(interactiveAction, screen, journeyId, activity) }
    }

    private fun runWithActivity(body: (AppCompatActivity) -> Unit) {
        // If the activity was garbage collected or is finishing, the body never runs and the
        // banner action is dropped without any signal.
        activity.takeUnless { it == null || it.isFinishing }?.let(body)
    }

    private fun showBannerAdDialog(ad: BannerAd, screen: String?, journeyId: String?, activity: AppCompatActivity) {
        viewStateSaver.saveViewState(AdvertisementDialogContract::class, AdvertisementBundleViewState(ad, screen, journeyId))
        // The dialog's fragment tag is its class name.
        AdvertisementDialog().show(activity.supportFragmentManager, AdvertisementDialog::class.java.name)
    }

    private val activity: AppCompatActivity?
        get() = activityRef.get()
}
