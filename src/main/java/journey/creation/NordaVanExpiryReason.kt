/*
 * Plain enum of NordaVan expiry reasons; the constants carry no extra data.
 */
package journey.creation

enum class NordaVanExpiryReason {
  EXPIRED,
  EXPIRED_AND_SURGE,
  EXPIRED_NOISY_OPTIMUS,
  LOCATION_CHANGED
}
