/*
 * Shows a device token string in a text view and, when it is tapped, hands that token to the
 * presenter's onDeviceTokenClicked. In onAttach the injected presenter field is replaced with the
 * object returned by injectedPresenter. When the view is created, viewWillAppear runs, and it sets
 * up the host activity's collapsing toolbar.
 */
package com.cydaza.rider.presentation.admin.firebasedevicetoken

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.di.InjectPresenter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import kotlinx.android.synthetic.main.fragment_firebase_device_token.*
import javax.inject.Inject

class FirebaseDeviceTokenFragment : BaseFragment(), FirebaseDeviceTokenView {

    @InjectPresenter
    @Inject
    lateinit var presenter: FirebaseDeviceTokenPresenter

    override val layoutRes: Int = R.layout.fragment_firebase_device_token

    private fun setupToolbar() {
        // If the fragment has no activity, or the activity has no collapsingLayout view, the
        // toolbar setup is skipped without error.
        activity?.findViewById<CollapsingLayout>(R.id.collapsingLayout)?.run {
            expand()
            setTitle(R.string.admin_firebase_device_token_title)
            setSubtitle(R.string.admin_firebase_device_token_subtitle)
        }
    }

    override fun setDeviceToken(token: String) {
        deviceToken.text = token
        // Each call replaces the earlier listener, so a tap always reports the token from the
        // latest setDeviceToken call.
        deviceToken.setOnClickListener {
            presenter.onDeviceTokenClicked(token)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the field with the presenter from injectedPresenter; the cast throws if it
        // returns another presenter type.
        this.presenter = injectedPresenter as FirebaseDeviceTokenPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling viewWillAppear here sets up the toolbar again every time the view is recreated.
        viewWillAppear()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
    }

    override fun setupViews() {
        super.setupViews()
    }
}
