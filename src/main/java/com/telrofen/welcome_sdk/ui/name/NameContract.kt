package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the name screen and its presenter offer each other.
 */
interface NameContract {

    interface View : BaseView {
        fun enableContinueButton(enable: Boolean)
    }

    interface Presenter : BasePresenter {
        fun submitName(name: String)

        fun publishResult(result: NameResult)
    }
}
