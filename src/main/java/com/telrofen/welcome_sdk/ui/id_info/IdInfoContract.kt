/*
 * Pairs a view that reports errors with a presenter that receives OCR data for a first or second
 * ID and publishes an IdInfoResult.
 */
package com.telrofen.welcome_sdk.ui.id_info

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

@StabilityInferred(parameters = 0)
class IdInfoContract {
    interface View : BaseView {
        fun showError()
    }

    interface Presenter : BasePresenter {
        fun addOcrData(idInfoModel: IdInfoModel, isSecondId: Boolean)

        fun publishResult(idInfoResult: IdInfoResult)
    }
}
