/*
 * Returns the banner's seen flag as read before this call, then marks the banner seen.
 */
package app.pritemex

import app.action.Executable
import documents.BannerSeenStore

class PriteMexExecutor(private val priteMexDataSource: BannerSeenStore) : Executable {
    override fun execute(): Boolean {
        return priteMexDataSource.isBannerSeen().also {
            priteMexDataSource.markBannerSeen()
        }
    }
}
