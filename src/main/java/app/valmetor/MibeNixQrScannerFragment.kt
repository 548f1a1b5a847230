/*
 * Android fragment that serves as the ValmeTorView for a QR scanner screen. Button, toolbar and
 * camera callbacks are forwarded to ValmeTorPresenter, which calls back through the overrides here
 * to start or stop the camera, toggle the torch, show or dismiss a dialog and render errors. The
 * presenter is looked up in onAttach, so it is set before any view callback can reach it. A
 * FragmentObserver taken in onAttach is added to the lifecycle in onCreate, removed in onDestroy
 * and cleared in onDetach.
 */
package app.valmetor

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.asset2.AssetError
import app.asset2.AssetReference
import app.assets.display.FragmentDialogs
import app.error.showErrorFromFragment
import app.error.showErrorWithLinks
import app.imageloader.setVisible
import app.lifecycle.PresenterField
import app.members.qrscan.isTorchOn
import app.members.qrscan.setTorchEnabled
import app.presentation.base.BaseFragment2
import booking.dialog.BookingAssetDialog
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentMibeNixQrScannerBinding
import com.cydaza.rider.presentation.utils.whenResumed
import fleeting.dialog.FleetingMessageDialog
import observer.FragmentObserver
import observers.ObserverComponent
import viewbinding.FragmentViewBindingProperty

class MibeNixQrScannerFragment : BaseFragment2(), ValmeTorView {

    /**
     * Nullable because it exists only between onAttach and onDetach.
     */
    private var fragmentObserver: FragmentObserver? = null

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    @PresenterField
    internal lateinit var presenter: ValmeTorPresenter

    /**
     * Holds the last dialog opened by showLoading, so that showError can dismiss it later.
     */
    private var errorBottomSheet: BookingAssetDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_asset_sharing_qr_scanner

    val binding by FragmentViewBindingProperty(this, FragmentMibeNixQrScannerBinding::bind)

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        binding.apply {
            enterManuallyButton.text = getString(R.string.asset_sharing_qrscan_button)
            enterManuallyButton.setOnClickListener {
                presenter.onManualEntry()
            }
            qrscannerToolbar.setOnBackPressedListener {
                presenter.onBackPressed()
            }
            // The torch button is shown or hidden to follow the boolean reported by the scanner's
            // state listener.
            qrScanner.setStateListener {
                torchButton.setVisible(it)
            }
            torchButton.setOnClickListener {
                presenter.showAssetNotFound()
            }
        }
    }

    /**
     * Both this renderer and renderBookingErrorDetails route error actions to
     * onBookingErrorAction; only the details variant also forwards hyperlink taps.
     */
    override fun renderBookingError(bookingError: AssetError.ActionRequested) {
        showErrorFromFragment(
            bookingError,
            onAction = { error, actionId ->
                presenter.onBookingErrorAction(error, actionId)
            }
        )
    }

    fun startScanning() {
        // A null detection batch or a null item set is skipped. Otherwise items are read by
        // position with size() and valueAt(), so keys are dropped and the presenter gets the
        // values as a list in index order.
        binding.qrScanner.initCamera { detections ->
            detections?.detectedItems?.let { detectedItems ->
                presenter.onBarcodesDetected(
                    (0 until detectedItems.size()).map { index -> detectedItems.valueAt(index) }
                )
            }
        }
    }

    fun setCameraTorch(isEnabled: Boolean) {
        binding.qrScanner.cameraSource?.setTorchEnabled(isEnabled)
    }

    fun setTorchImageState(isEnabled: Boolean) {
        // A negative state id marks the checked state as unset
        val drawableState = IntArray(1) {
            (if (isEnabled) 1 else -1) * android.R.attr.state_checked
        }
        // Passing true for merge combines this state with the view's own drawable state instead of
        // replacing it.
        binding.torchButton.setImageState(drawableState, true)
    }

    override fun toggleTorch() {
        // A missing camera source counts as torch off, so the toggle asks to turn it on. The icon
        // then shows checked even though setCameraTorch does nothing without a camera.
        val isTorchOn = binding.qrScanner.cameraSource?.isTorchOn() ?: false
        setCameraTorch(!isTorchOn)
        setTorchImageState(!isTorchOn)
    }

    override fun showError() {
        errorBottomSheet?.dismiss()
    }

    override fun showLoading() {
        // The dialog is added to parentFragmentManager, tagged with its class name.
        val bookingDialog = BookingAssetDialog().also {
            it.show(parentFragmentManager, BookingAssetDialog::class.java.name)
        }
        errorBottomSheet = bookingDialog
    }

    override fun resetScanner() {
        // Restarts detection by calling initCamera again through startScanning; hideScanner is its
        // counterpart.
        startScanning()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if findPresenter returns any other presenter type.
        presenter = findPresenter() as ValmeTorPresenter
        fragmentObserver = ObserverComponent.from(this).fragmentObserver()
    }

    override fun onBackPressed(): Boolean {
        presenter.onScanDismissed()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so the observer is already set here unless ObserverComponent
        // returned null.
        fragmentObserver?.also(lifecycle::addObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        fragmentObserver?.also(lifecycle::removeObserver)
    }

    override fun onDetach() {
        super.onDetach()
        fragmentObserver = null
    }

    override fun renderBookingErrorDetails(bookingError: AssetError.ActionRequested) {
        showErrorWithLinks(
            bookingError,
            onAction = { error, actionId ->
                presenter.onBookingErrorAction(error, actionId)
            },
            onHyperlinkClicked = { link -> presenter.onLinkTapped(link) }
        )
    }

    override fun showInvalidCode() {
        // When the not-found sheet is dismissed, the presenter retries the scan.
        val onDismiss = { presenter.retryScan() }

        (activity as? AppCompatActivity)?.let { it.whenResumed(ShowNotFoundSheet(it, onDismiss)) }
    }

    override fun showAssetError(assetReference: AssetReference) {
        super.showAssetError(assetReference)
    }

    override fun hideScanner() {
        binding.qrScanner.stopCamera()
    }

    override fun dismissView() {
        with(FragmentDialogs) { showPaymentNotSupported() }
    }

    /**
     * Callback handed to whenResumed. It ignores its FragmentActivity argument and uses the
     * captured activity. runOnUiThread runs the task at once on the main thread and posts it
     * otherwise.
     */
    private class ShowNotFoundSheet(
        private val activity: AppCompatActivity,
        private val function: () -> Unit
    ) : (FragmentActivity) -> Unit {
        override fun invoke(it: FragmentActivity) {
            activity.runOnUiThread(ShowNotFoundSheetTask(activity, function))
        }

        private class ShowNotFoundSheetTask(
            private val activity: AppCompatActivity,
            private val function: () -> Unit
        ) : Runnable {
            override fun run() {
                FleetingMessageDialog.newInstance(
                    image = R.drawable.ic_payment_method_error,
                    title = R.string.asset_sharing_qr_scanner_asset_not_found_title,
                    subtitle = R.string.asset_sharing_qr_scanner_asset_not_found_tip
                ).apply {
                    // Any dismissal of the dialog invokes the stored callback, which is retryScan
                    // here.
                    onDismissCallback = function
                }.show(activity.supportFragmentManager, FleetingMessageDialog::class.java.name)
            }
        }
    }

    companion object
}
