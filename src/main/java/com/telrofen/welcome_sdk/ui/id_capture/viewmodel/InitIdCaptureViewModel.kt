package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics

/**
 * View model of the ID capture screen's steps before the capture (camera permission, tutorial,
 * document selection), which the ID capture activity takes from Koin through
 * [com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivityInjection]; the module builds it with
 * InitIdCaptureViewModelFactory.
 */
class InitIdCaptureViewModel internal constructor(
    private val permissionManager: PermissionManager,
    private val analytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val idScan: IdScan,
) : ViewModel()
