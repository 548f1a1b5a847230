package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the selfie tutorial screen and its presenter offer each other.
 */
interface TutorialSelfieContract {

    interface View : BaseView {
        fun showTutorialUI()

        fun showAgeAssuranceUI()
    }

    interface Presenter : BasePresenter {
        fun setupUI(ageAssuranceUXEnabled: Boolean)
    }
}
