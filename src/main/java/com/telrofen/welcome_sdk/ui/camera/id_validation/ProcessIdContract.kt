package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.content.Context
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the ID processing screen and its presenter offer each other.
 */
interface ProcessIdContract {

    interface View : BaseView {
        /** The screen's context: the activity that the summary screen is started from. */
        val context: Context
    }

    interface Presenter : BasePresenter {
        /** Processes the scanned ID (the second one when [isSecondId]) once its recordings are done. */
        fun processId(isSecondId: Boolean)

        /** Publishes the processing result on the module's bus. */
        fun publishResult()

        /** Whether an incomplete result shows the ID summary screen before the result is published. */
        fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean)
    }
}
