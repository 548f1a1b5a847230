package com.telrofen.welcome_sdk.ui.tax_id_validation

import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the tax ID validation screen offers the presenter that validates the entered tax ID.
 */
interface ValidatingTaxIdContract {

    interface ValidatingTaxIdView : BaseView {
        /** Shows whether the tax ID was verified (see [ValidatingTaxIdFragment.updateUiState]). */
        fun updateUiState(success: Boolean)

        /** Goes back to the input step so that the user can enter the tax ID again. */
        fun goBackToTaxInputFragment()
    }
}
