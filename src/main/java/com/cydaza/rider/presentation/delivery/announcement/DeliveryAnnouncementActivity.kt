/*
 * Announcement screen whose only two actions, continue and toolbar back, are forwarded to the
 * injected presenter. The delegate and this activity are injected together before super.onCreate,
 * so presenter is assigned before base creation runs.
 */
package com.cydaza.rider.presentation.delivery.announcement

import android.os.Bundle
import android.widget.Button
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.ViewIds.Id
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.component
import com.cydaza.rider.presentation.base.inject
import com.cydaza.rider.presentation.delivery.announcement.injector.DeliveryAnnouncementDelegate
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import javax.inject.Inject

/**
 * Shows the delivery announcement and lets users continue past it or go back
 */
class DeliveryAnnouncementActivity : BaseActivity(), DeliveryAnnouncementView {

    override val layoutId: Int = R.layout.activity_delivery_announcement
    /**
     * Built during construction, so it already exists when onCreate passes it to the injector.
     */
    val delegate = DeliveryAnnouncementDelegate(this)

    @LifecycleBound @Inject lateinit var presenter: DeliveryAnnouncementPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.component.inject(this, delegate)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        // Each lookup uses !!, so a layout without these ids fails here with a
        // NullPointerException.
        findViewById<Button>(Id.deliveryAnnouncementContinueButton)!!.setOnClickListener { presenter.onContinueClicked() }
        findViewById<PlainToolbar>(Id.toolbarView)!!.setOnBackPressedListener { presenter.onBackPressed() }
    }
}
