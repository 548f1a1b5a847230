/*
 * Hosts the invitations screen. onCreate injects the activity's fields, inflates the view-bound
 * layout and asks the injected InvitationsRouter to open the friends list. The injected
 * riderViewModelFactory fulfils RiderViewModelFactoryOwner.
 */
package com.cydaza.rider.presentation.invitations

import android.os.Bundle
import edgetoedge.enableEdgeToEdgeLight
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.RiderViewModelFactoryOwner
import com.cydaza.rider.RiderApplication
import app.binding.ActivityInvitationsBinding
import invitations2.InvitationsRouter
import javax.inject.Inject
import viewbinding.ActivityViewBindingProperty

class InvitationsActivity : BaseActivity2(), RiderViewModelFactoryOwner {

    @Inject
    override lateinit var riderViewModelFactory: RiderViewModelFactory

    @Inject
    lateinit var navigator: InvitationsRouter

    val binding: ActivityInvitationsBinding by ActivityViewBindingProperty(ActivityInvitationsBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight(this)
        // Injection runs before super.onCreate, so the lateinit fields are set before the base
        // class runs; reading one earlier would throw UninitializedPropertyAccessException.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // savedInstanceState is not checked, so a recreated activity opens the friends list again.
        navigator.openFriendsList()
    }
}
