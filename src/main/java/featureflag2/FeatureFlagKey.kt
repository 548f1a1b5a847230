/*
 * Ties each flag key to its string; fromValue returns null when none matches.
 */
package featureflag2

enum class FeatureFlagKey(val value: String) {
  K_AUCTION_ENABLED("k_auction_enabled"),
  KTU_EXPERIENCE("kash_wallet_option_enabled");

  companion object {
    fun fromValue(value: String): FeatureFlagKey? {
      return values().find { it.value == value }
    }
  }
}
