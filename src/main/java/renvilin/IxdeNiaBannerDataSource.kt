/*
 * Banner store: it reads the count, dismisses the banner and is told when a payment starts.
 */
package renvilin

interface IxdeNiaBannerDataSource {

    fun getBannerCount(): Int

    fun dismissBanner()

    fun onPaymentStarted()

}
