/*
 * Shows the QR scan tips screen under a fixed screen name and module. Its continue button hands
 * off to QRCodeScanActivity and then finishes this activity.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class QRCodeScanTipsActivity : BaseActivity() {
    private val qrScreenName: ScreenName = ScreenName.QR_TUTORIAL
    private val qrModule: Modules = Modules.QR_SCAN

    private lateinit var binding: OnboardSdkActivityQrTipBinding

    override fun getScreenName() = qrScreenName

    override fun getModule() = qrModule

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityQrTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continueButton.setOnClickListener {
            onTipsClick()
        }
    }

    private fun onTipsClick() {
        // Disabling the button blocks repeated taps from launching more than one scan activity
        // before this screen closes.
        binding.continueButton.isEnabled = false
        startQrScan()
    }

    private fun startQrScan() {
        val intent = Intent(this, QRCodeScanActivity::class.java)
        startActivity(intent)
        // Finishing takes the tips screen off the back stack, so backing out of the scanner does
        // not return here.
        this.finish()
    }
}
