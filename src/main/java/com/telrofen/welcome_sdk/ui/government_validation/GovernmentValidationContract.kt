package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the government validation screen and its presenter offer each other.
 */
interface GovernmentValidationContract {

    interface View : BaseView {
        fun onIdentityVerified()

        fun onIdentityNotVerified()

        fun onGovernmentValidationError(statusCode: Int)

        fun onError(error: Throwable)
    }

    interface Presenter : BasePresenter {
        fun validate()

        fun publishResult(result: GovernmentValidationResult)
    }
}
