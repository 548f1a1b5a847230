/*
 * Shows a vehicle popup whose title, subtitle, photo, disclaimer and action label are pushed in by
 * PopupPresenter through the PopupView callbacks. Taps on the floating back button, the system
 * back key and the action button all go to the presenter rather than acting directly. The activity
 * finishes only when the presenter calls close(). The presenter is injected in onCreate, and click
 * wiring waits for onContentReady. showLoaded swaps the loading view for the content and button.
 */
package com.cydaza.rider.presentation.states.checkout.popup_vehicle

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.view.updatePadding
import app.binding.PopupVehicleBinding
import app.imageloader.ImageLoader
import app.imageloader.enableEdgeToEdgeLight
import app.imageloader.makeInvisible
import app.imageloader.setMargins
import app.imageloader.show
import app.lifecycle.PresenterField
import app.popup.PopupPresenter
import app.popup.PopupView
import app.ui.base.ViewBindingActivity
import app.ui.utils.applyInsetsListener
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import viewbinding.ActivityViewBindingProperty

class PopupVehicleActivity :
    ViewBindingActivity(),
    PopupView {
    /**
     * Filled by the injector call in onCreate, so it is set before onContentReady attaches
     * listeners that use it.
     */
    @PresenterField
    @Inject
    lateinit var presenter: PopupPresenter

    override val binding: PopupVehicleBinding by ActivityViewBindingProperty(PopupVehicleBinding::inflate)

    /**
     * Listeners are attached after the base setup so the bound views exist when they are looked
     * up.
     */
    override fun onContentReady() {
        super.onContentReady()
        setupBackButton()
        setupConfirmButton()
    }

    fun setupConfirmButton() {
        binding.popupVehicleButton.setOnClickListener { presenter.onActionClick() }
    }

    fun setupBackButton() {
        binding.floatingBack.setOnClickListener {
            presenter.onBackTapped()
        }
    }

    override fun showDescription(description: String) {
        binding.popupVehicleSubtitleText.text = description
    }

    override fun showPhoto(photoUrl: String) {
        ImageLoader(this).loadIntoView(photoUrl, binding.popupVehicleImageView)
    }

    override fun showDisclaimer(disclaimerText: String) {
        binding.disclaimerText.text = disclaimerText
    }

    override fun showTitle(title: String) {
        binding.popupVehicleTitleText.text = title
    }

    /**
     * Calls the base implementation directly because onBackPressed below is overridden to forward
     * to the presenter, and calling it here would loop back instead of finishing.
     */
    override fun close() {
        super.onBackPressed()
    }

    override fun showLoaded() {
        binding.popupVehicleContainer.show()
        binding.popupVehicleButton.show()
        binding.popupVehicleLoadingView.makeInvisible()
    }

    /**
     * System back is routed like the floating back button, so the presenter decides whether and
     * when close() runs.
     */
    override fun onBackPressed() {
        presenter.onBackTapped()
    }

    /**
     * Injection runs before super.onCreate so the presenter field is populated before any
     * base-class setup can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Parent is null for views with no parent, so the safe call skips them and the listener goes
     * only on views created inside a parent.
     */
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Keeps the back button below the status bar and the content above the navigation bar
        parent?.applyInsetsListener {
            binding.floatingBack.setMargins(topMarginInPx = it.top)
            parent.updatePadding(bottom = it.bottom)
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun showActionText(actionText: String) {
        binding.popupVehicleButton.text = actionText
    }
}
