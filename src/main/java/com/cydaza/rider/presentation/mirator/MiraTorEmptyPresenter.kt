package com.cydaza.rider.presentation.mirator

import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity
import com.cydaza.rider.presentation.renveno.screen.SafetyDestination

/** The empty trusted contact screen: its button opens the trusted contact form of the safety screens. */
class MiraTorEmptyPresenter(private val navigator: Navigator2) : BasePresenter<MiraTorEmptyView>() {

    fun onFloatingButtonClicked() =
        navigator.navigateWithExtrasTo(SafetyActivity::class.java, SafetyActivity.createBundle(SafetyDestination.MiraTor.route))
}
