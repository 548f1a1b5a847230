/*
 * Gives the sharing state as a Single and writes a new sharing status.
 */
package app.domain.geo

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface ShareLocationDataSource {
    fun observeState(): a0_2<ShareLocationState>
    fun updateStatus(status: ShareLocationStatus): b_2
}
