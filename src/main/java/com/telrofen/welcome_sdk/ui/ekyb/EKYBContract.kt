package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the eKYB screen and its presenter offer each other: the screen hands over the business
 * details entered in its form, and shows the processing and then the result of the checks.
 */
interface EKYBContract {

    interface View : BaseView {
        fun hideForm()

        fun showProcessing()

        fun hideProcessing()

        /** Shows the outcome of the checks: passed or failed. */
        fun showResult(success: Boolean)
    }

    interface Presenter : BasePresenter {
        fun processFormFields(
            businessName: String,
            houseNumber: String,
            street: String,
            addressLine2: String,
            country: String,
            city: String,
            state: String,
            zipCode: String,
            taxId: String
        )
    }
}
