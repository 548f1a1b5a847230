/*
 * Shows a verification warning screen whose title, subtitle, image and action button text all come
 * from the ConfigurableScreenUI given to loadWith, and forwards the button tap to the injected
 * presenter. Injection in onCreate has to happen before anything reads presenter.
 */
package com.cydaza.rider.presentation.verification.warning

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.ViewIds
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.configurablescreen.ConfigurableScreenUI
import com.cydaza.rider.presentation.utils.loadImage
import com.cydaza.rider.presentation.verification.warning.injector.VerificationWarningActivityModule
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.BrandButton
import javax.inject.Inject

class VerificationWarningActivity : BaseActivity(), VerificationWarningView {

    @Inject2
    @Inject
    lateinit var presenter: VerificationWarningPresenter

    override val layoutRes: Int = R.layout.activity_verification_warning
    override val activityModule = VerificationWarningActivityModule(this)

    override fun loadWith(configurableScreen: ConfigurableScreenUI) {
        // The !! makes a missing view fail at once with a NullPointerException instead of leaving
        // the field unset.
        findViewById<TextView>(ViewIds.warningTitle)!!.text = configurableScreen.title.getText(this)
        findViewById<TextView>(ViewIds.warningSubtitle)!!.text = configurableScreen.subtitle.getText(this)
        findViewById<BrandButton>(ViewIds.actionButton)!!.text = configurableScreen.primaryActionButtonText.getText(this)
        findViewById<ImageView>(ViewIds.image).loadImage(configurableScreen.image)
        // Each call to loadWith replaces the earlier listener, so loading twice never stacks
        // duplicate callbacks.
        findViewById<BrandButton>(ViewIds.actionButton)!!.setOnClickListener { presenter.onActionButtonClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is assigned before the
        // base creation path or a click can reach it.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
