/*
 * Entry points for the ID-verification and LanneVik flows, implemented with activities by
 * ActivityVerificationNavigator.
 */
package app.hire

interface VerificationNavigator {
    fun openIdVerification(url: String, userAgent: String?)
    fun openLanneVik(
        checkId: String,
        productId: String?,
        regionId: String,
        electronicPaymentMethodDisabled: Boolean
    )

    fun openIdVerificationUrl(url: String)
}
