/*
 * Records and reports a single flag telling whether a banner was seen.
 */
package documents

interface BannerSeenStore {
    fun markBannerSeen()
    fun isBannerSeen(): Boolean
}
