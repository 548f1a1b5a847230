/*
 * Abstract contract for the verification-code screen's view model. It binds the generic base to
 * VerificationCodeViewState and VerificationCodeEffect, and leaves every user action, the state
 * flow, the effect flow and the default bundle to a subclass. The screen reads uiState, collects
 * effects, and calls the matching on… handler for each user action.
 */
package authenticator.verificationcode

import app.mvi.BaseViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Called with no argument, the base starts from an all-default view state.
 */
abstract class BaseVerificationCodeViewModel(initialState: VerificationCodeViewState = VerificationCodeViewState()) :
    BaseViewModel2<VerificationCodeViewState, VerificationCodeEffect>(initialState) {
    abstract fun onResendCode()
    abstract fun onBackPressed()
    abstract fun onCodeEntered(code: String)
    abstract fun onHelpRequested()
    abstract fun onProviderRequested()
    abstract fun onDismissRequested()
    abstract fun onSubmitRequested()
    abstract fun onHintRequested()
    abstract fun onSmsRequested()
    abstract fun onRetryRequested()
    abstract fun onCallRequested()
    abstract fun onResendOptionSelected(actionId: String)
    abstract fun onCloseRequested()
    abstract fun onNavigateBack()
    abstract fun onCodeSubmit()
    abstract fun onLoadState()
    abstract fun onClearError()
    abstract fun restoreState(savedState: String)
    abstract fun onInit()
    abstract val effects: Flow<VerificationCodeEffect>
    abstract val uiState: StateFlow<VerificationCodeViewState>
    abstract val defaultEffect: VerificationCodeBundle
}
