/*
 * Declares the three navigation actions that the credit screens can trigger.
 */
package app.payment.credit

internal interface CreditScreenActions {
    // Activity
    fun openCreditInfo()

    // Browser
    fun openHelpCenter()

    fun goBack()
}
