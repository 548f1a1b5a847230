/*
 * Screen with a title, a description and a request-permission button. It injects its own module
 * before the base activity is created, then fills the texts and sends button clicks and back
 * presses to the presenter. Assigning state afterwards turns the button's loading indicator on
 * only for the Loading state and off for any other state.
 */
package com.cydaza.movo.presentation.location

import android.os.Bundle
import com.cydaza.movo.presentation.location.injection.MovoForceLocationPermissionGrantedModule
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.injection.Inject2
import kotlinx.android.synthetic.main.activity_movo_force_location_permission_granted.*
import java.util.Locale
import javax.inject.Inject

class MovoForceLocationPermissionGrantedActivity : BaseActivity(), MovoForceLocationPermissionGrantedView {
    @Inject2
    @Inject
    lateinit var presenter: MovoForceLocationPermissionGrantedPresenter
    override val layoutRes: Int = R.layout.activity_movo_force_location_permission_granted

    override val activityModule = MovoForceLocationPermissionGrantedModule(this)

    /**
     * The initial Idle value goes straight into the backing field, so the setter and its button
     * update do not run until a later assignment.
     */
    override var state: UIState = UIState.Idle()
        set(value) {
            field = value
            // LoadingState sets the button's loading flag. Other states clear it.
            when (field) {
                is UIState.Loading -> requestPermissionNowButton.setLoading(true)
                else -> requestPermissionNowButton.setLoading(false)
            }
        }

    private fun configureViews() {
        // The organization name is upper-cased with the device's default locale before it is
        // inserted into the description.
        val organizationString = getString(R.string.asset_sharing_organization_name).uppercase(Locale.getDefault())
        titleView.text = getString(R.string.movoapp_force_location_access_title)
        descriptionView.text = getString(R.string.movoapp_force_location_access_description, organizationString)
        requestPermissionNowButton.text = getString(R.string.movoapp_force_location_access_button)
        requestPermissionNowButton.setOnClickListener { presenter.onRequestPermissionNowClicked() }
    }

    /**
     * Super is not called, so the default back behaviour never runs; the presenter alone decides
     * what a back press does.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is already set when the base
        // class creates the screen.
        RiderApplication.injectModule(this, activityModule)
        super.onCreate(savedInstanceState)
        configureViews()
    }
}
