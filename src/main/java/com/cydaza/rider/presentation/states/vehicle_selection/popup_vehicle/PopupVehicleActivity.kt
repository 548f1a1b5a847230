/*
 * Activity that shows a vehicle popup and implements the GridSurfaceConfig display calls. Its
 * presenter fills the title, description, image, disclaimer and button text through the show
 * methods. It switches to a loading state with showLoading. Injection happens in onCreate before
 * the base class runs. setupViews then wires the toolbar, which closes the screen, and the action
 * button, which forwards each tap to presenter.onActionClicked. The presenter field carries both
 * Inject and the LifecycleBound marker, so it is filled by the component built in createComponent.
 */
package com.cydaza.rider.presentation.states.vehicle_selection.popup_vehicle

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.di.base.activity.ActivityComponent
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.states.vehicle_selection.popup_vehicle.di.PopupVehicleActivityComponent
import com.cydaza.rider.presentation.utils.ImageLoader
import com.cydaza.rider.presentation.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_popup_vehicle.*
import javax.inject.Inject

class PopupVehicleActivity : BaseActivity(), GridSurfaceConfig {

    @field:Inject
    @field:LifecycleBound
    lateinit var presenter: GridPoint

    /**
     * Each call builds a new PopupVehicleActivityComponent bound to this activity.
     */
    override fun createComponent(): ActivityComponent =
            PopupVehicleActivityComponent(this)

    override fun getLayoutId() = R.layout.activity_popup_vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and any other injected fields are
        // already assigned when the base class's onCreate runs.
        RiderApplication.injectActivity(this, createComponent())
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        setupButtonListener()
    }

    private fun setupToolbar() {
        // Tapping the toolbar's navigation icon finishes the activity without calling the
        // presenter.
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupButtonListener() {
        (popupVehicleButton as BrandButton).setOnClickListener { presenter.onActionClicked() }
    }

    override fun showTitle(title: String) {
        popupVehicleTitleText.text = title
    }

    override fun showDescription(description: String) {
        popupVehicleSubtitleText.text = description
    }

    override fun showImage(photoUrl: String) {
        // A new ImageLoader, given this activity, is created for every call, and it loads photoUrl
        // into the popup image view.
        ImageLoader(this).load(photoUrl, popupVehicleImageView)
    }

    override fun showDisclaimer(text: String) {
        disclaimerText.text = text
    }

    override fun showActionText(actionText: String) {
        popupVehicleButton.text = actionText
    }

    /**
     * Hides both the content container and the action button so only the loading view is visible.
     */
    override fun showLoading() {
        ViewUtils.hide(popupVehicleContainer)
        ViewUtils.hide(popupVehicleButton)
        ViewUtils.show(popupVehicleLoadingView)
    }

}
