package com.cydaza.rider.presentation.profile

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.RiderApplication
import javax.inject.Inject

/**
 * The user's profile screen, opened from My account and from the profile app link. Its
 * component sets viewModelFactory, which makes the ProfileViewModel.
 */
class ProfileActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: RiderViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate so viewModelFactory is set before anything in
        // super reads it.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }
}
