package com.cydaza.movo.presentation.location

import com.cydaza.rider.presentation.base.BaseView

/** The Movo screen that asks for the location permission: it shows Loading while the permission is asked. */
interface MovoForceLocationPermissionGrantedView : BaseView
