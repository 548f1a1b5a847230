package com.cydaza.movo.presentation.location

import app.presentation.navigation.Navigator2
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionRequester2.PermissionOutcome
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.UIState

/**
 * The Movo force-location screen: its button asks for the location permission, and the screen then closes, with a
 * successful result once the permission is granted and a cancelled one otherwise; back closes it cancelled.
 */
class MovoForceLocationPermissionGrantedPresenter(
    private val view: MovoForceLocationPermissionGrantedView,
    private val permissionRequester: PermissionRequester2,
    private val navigator: Navigator2,
) : BasePresenter<MovoForceLocationPermissionGrantedView>() {

    fun onRequestPermissionNowClicked() {
        view.state = UIState.Loading()
        permissionRequester.requestSingle { outcome ->
            if (outcome == PermissionOutcome.GRANTED) navigator.finishWithSuccessfulResult() else navigator.finishWithCancelResult()
        }
    }

    fun onBackPressed() = navigator.finishWithCancelResult()
}
