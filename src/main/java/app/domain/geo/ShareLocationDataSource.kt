package app.domain.geo

import wl0.a0_2
import wl0.b_2

/**
 * ShareLocationRepository reads and changes the sharing status only through this source.
 */
interface ShareLocationDataSource {
    fun observeState(): a0_2<ShareLocationState>
    fun updateStatus(status: ShareLocationStatus): b_2
}
