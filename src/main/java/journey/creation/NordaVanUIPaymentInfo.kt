/*
 * Holds an optional GPayToken, which can be read only through getGpayInfo.
 */
package journey.creation

data class NordaVanUIPaymentInfo(
  private val gpayInfo: GPayToken?
) {
  fun getGpayInfo(): GPayToken? {
    return gpayInfo
  }
}
