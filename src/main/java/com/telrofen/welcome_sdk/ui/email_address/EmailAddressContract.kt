package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the e-mail screen offers the presenter that adds the address.
 */
interface EmailAddressContract {

    interface View : BaseView {
        fun enableContinueButton(enable: Boolean)
    }
}
