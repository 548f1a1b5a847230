package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the "referred to an executive" screen and its presenter offer each other.
 */
interface ReferredToExecutiveContract {

    interface View : BaseView

    interface Presenter : BasePresenter
}
