package com.cydaza.rider.presentation.admin.firebasedevicetoken

import com.cydaza.rider.presentation.base.BaseView

/**
 * The admin screen that shows this device's push (Firebase) token, as its presenter sees it.
 */
interface FirebaseDeviceTokenView : BaseView {
    fun setDeviceToken(token: String)
}
