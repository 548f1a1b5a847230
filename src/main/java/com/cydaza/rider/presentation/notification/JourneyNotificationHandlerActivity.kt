/*
 * Opens from an intent that carries a JourneyNotification under JOURNEY_NOTIFICATION. onCreate
 * enables edge-to-edge, injects, pads the root and hands the notification to handlerPresenter.
 * showNotification, which implements JourneyNotificationView, passes only the journey identifier
 * on to NotificationLauncher.
 */
package com.cydaza.rider.presentation.notification

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.ui.base.ViewBindingActivity
import app.binding.JourneyNotificationHandlerBinding
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.service.model.JourneyNotification
import edgetoedge.enableEdgeToEdgeLight
import app.injector2.UserComponent
import insets.applySystemBarsPadding
import javax.inject.Inject
import oz.JourneyNotificationPresenter
import oz.JourneyNotificationView
import launcher.NotificationLauncher
import app.lifecycle.PresenterField
import viewbinding.ActivityViewBindingProperty

class JourneyNotificationHandlerActivity : ViewBindingActivity(), JourneyNotificationView {
    override val binding by ActivityViewBindingProperty(JourneyNotificationHandlerBinding::inflate)

    @PresenterField
    @Inject
    lateinit var handlerPresenter: JourneyNotificationPresenter

    override fun showNotification(journeyNotification: JourneyNotification) {
        // The application context is used so the launch does not hold this activity, which may
        // finish soon after.
        NotificationLauncher.launch(
            context = applicationContext,
            journeyIdentifier = journeyNotification.journeyIdentifier,
        )
    }

    override fun createViewBinding(): JourneyNotificationHandlerBinding = binding

    override fun getUserSession(): UserComponent? {
        return (this.application as RiderApplication).getOrCreateCurrentUserGraph()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection must come before the presenter is read below; reading an unassigned lateinit
        // field throws.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        binding.root.applySystemBarsPadding()
        // The !! makes a launch without this extra fail here with a NullPointerException, before
        // the presenter is called.
        val notification = this.intent.getParcelableExtra<JourneyNotification>(JOURNEY_NOTIFICATION)!!

        handlerPresenter.onNotificationTapped(notification)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // This runs for every inflated view, so the edge-to-edge system bar padding goes once on
        // the root in onCreate instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    companion object {
        /**
         * Callers must put a Parcelable JourneyNotification under this exact key, or onCreate
         * fails.
         */
        const val JOURNEY_NOTIFICATION = "journeyNotification"
    }

}
