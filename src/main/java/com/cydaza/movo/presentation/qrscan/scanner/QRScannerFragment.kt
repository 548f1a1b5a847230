/*
 * Hosts the QR scanning screen, forwarding button, toolbar, torch and barcode events to the
 * presenter. The presenter drives the screen back through the QRScannerView methods, which start
 * or stop capturing and flip the torch. The presenter is taken from the injected one in onAttach,
 * before setupViews wires up the listeners that call it.
 */
package com.cydaza.movo.presentation.qrscan.scanner

import android.content.Context
import com.cydaza.movo.presentation.qrscan.isTorchEnabled
import com.cydaza.movo.presentation.qrscan.setTorchEnabled
import com.cydaza.rider.R
import com.cydaza.rider.injection.Inject2
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.ui.extensions.toggleVisibility
import kotlinx.android.synthetic.main.fragment_qrscanner.*
import lib.common.android.collections.SparseArraySequence

class QRScannerFragment: BaseFragment(), QRScannerView {
    @Inject2 lateinit var presenter: QRScannerPresenter

    override val layoutRes: Int = R.layout.fragment_qrscanner

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectedPresenter as QRScannerPresenter
    }

    override fun setupViews() {
        super.setupViews()
        val organizationName = getString(R.string.asset_sharing_organization_name)

        enterManuallyButton.text = getString(R.string.qrscan_button, organizationName)

        enterManuallyButton.setOnClickListener { presenter.addManually() }
        qrscannerToolbar.setOnBackPressedListener { presenter.onToolbarBackClicked() }
        // The torch button is shown only while the scanner reports that a torch is available.
        qrScanner.setTorchAvailabilityListener { isEnabled -> torchButton.toggleVisibility(isEnabled) }
        torchButton.setOnClickListener { presenter.onTorchClicked() }
    }

    private fun initQRScanner() {
        // Callbacks with null detections or null items never reach the presenter; otherwise the
        // SparseArray of barcodes is flattened into a list for it.
        qrScanner.startScanning { detections ->
            detections?.detectedItems?.let { detectedItems ->
                SparseArraySequence(detectedItems).toList()
            }?.let { barcodes ->
                presenter.onBarcodesDetected(barcodes)
            }
        }
    }

    private fun setTorchButtonState(isEnabled: Boolean) {
        // A negative state value marks the state as not set
        val newDrawableState = intArrayOf((if (isEnabled) 1 else -1) * android.R.attr.state_checked)
        // Merging keeps the view's other drawable state flags and changes only the checked one.
        torchButton.setImageState(newDrawableState, true)
    }

    private fun setTorchMode(enable: Boolean) {
        // Without a camera source the torch is left untouched.
        qrScanner.cameraSource?.also {
            setTorchEnabled(it, enable)
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return false
    }

    override fun showLoader() {
    }

    override fun hideLoader() {
    }

    override fun startCapturing() {
        initQRScanner()
    }

    override fun stopCapturing() {
        qrScanner.stopScanning()
    }

    override fun toggleTorch() {
        // The current torch state is read from the camera, and a missing camera source counts as
        // off; for example, off yields setTorchMode(true) and a checked button.
        val isTurnedOn = qrScanner.cameraSource?.let { cameraSource ->
            isTorchEnabled(cameraSource)
        }?: false

        setTorchMode(!isTurnedOn)
        setTorchButtonState(!isTurnedOn)
    }

    companion object
}
