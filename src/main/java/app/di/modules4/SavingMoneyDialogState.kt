package app.di.modules4

import app.state2.Action2

/**
 * Left for the payment methods screen after a method is added: whether it shows the saving-money dialog.
 */
data class SavingMoneyDialogState(
    val show: Boolean
) : Action2
