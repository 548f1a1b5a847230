/*
 * Pairs the view and presenter interfaces for the biometric consent screen under one holder class.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class BiometricConsentContract {
    interface View : BaseView {
        fun getScreenName(): ScreenName
        fun getModule(): Modules
        fun closeScreen()
    }

    interface Presenter : BasePresenter {
        /**
         * Takes the consent decision as a boolean flag together with a consent identifier.
         */
        fun submitConsent(isSigned: Boolean, consentId: String)
    }
}
