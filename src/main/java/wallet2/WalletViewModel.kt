package wallet2

import androidx.lifecycle.ViewModel
import britelor.OnboardingStatusChecker
import tos.Section
import viewstate.ViewStateLookup

/**
 * Entry of the wallet activity: opens the screen saved for WalletScreenState (balance history when
 * none was saved). Recharge goes through the top-ups onboarding until it has been seen.
 */
class WalletViewModel(
    private val viewStateLoader: ViewStateLookup,
    private val ixdeNiaNavigator: WalletNavigator,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker
) : ViewModel() {

    fun onContinue() {
        val viewState = viewStateLoader.popViewState<IxdeNiaViewState>(WalletScreenState::class) ?: IxdeNiaViewState()
        when (viewState.destination) {
            WalletDestination.BALANCE_HISTORY -> ixdeNiaNavigator.navigateToBalanceHistory(
                showSuccess = false,
                type = null,
                isRecharge = false,
                source = viewState.source
            )
            WalletDestination.RECHARGE ->
                if (shouldShowRalroLorUseCase.execute(Section.VehicleSection.KashTopUps)) {
                    ixdeNiaNavigator.navigateToRecharge(viewState.source)
                } else {
                    ixdeNiaNavigator.navigateToRalroLor()
                }
        }
    }

    fun onBack() {
        ixdeNiaNavigator.goBack()
    }
}
