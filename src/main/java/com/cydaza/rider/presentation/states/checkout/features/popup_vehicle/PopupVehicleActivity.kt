/*
 * Shows the popup-vehicle screen and connects its buttons and back handling to a
 * PopupVehiclePresenter, which is injected before the activity is created. System back and the
 * floating back button both clear the loading state and finish with a cancelled result. The popup
 * button leaves the decision to the presenter.
 */
package com.cydaza.rider.presentation.states.checkout.features.popup_vehicle

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.addCallback
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.lifecycle.Presenter
import javax.inject.Inject
import unnamed.ActivityInjector
import app.binding.PopupVehicleBinding as ActivityPopupVehicleBinding
import unnamed.BaseActivity2
import unnamed.PopupVehiclePresenter
import unnamed.PopupVehicleView
import unnamed.ViewBindingProperty
import unnamed.ViewCompatHelper

class PopupVehicleActivity : BaseActivity2(), PopupVehicleView {

    @Inject
    @Presenter
    lateinit var presenter: PopupVehiclePresenter

    override val binding: ActivityPopupVehicleBinding by ViewBindingProperty(ActivityPopupVehicleBinding::inflate)

    override fun setUpBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            switchLoadingState(false)
            finishWithResultCancelled()
        }
    }

    override fun bindClickListeners() {
        binding.floatingBack.setOnClickListener {
            switchLoadingState(false)
            finishWithResultCancelled()
        }
        binding.popupVehicleButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    /**
     * Both injections run before super.onCreate, so presenter is set before view inflation can
     * reach onCreateView, which uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        RiderApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * This runs for each view inflated with a parent, and each such parent schedules
     * presenter.onViewCreated for when it has been laid out.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        parent?.let {
            ViewCompatHelper.whenLaidOut(it) { presenter.onViewCreated() }
        }
        return super.onCreateView(parent, name, context, attrs)
    }
}
