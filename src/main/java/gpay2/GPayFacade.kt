/*
 * Single entry point that combines the stored status, location-based remote config, the enable
 * toggle and status persistence.
 */
package gpay2

import com.cydaza.rider.domain.gpay.GPayStatus
import io.reactivex.Completable
import io.reactivex.Observable

interface GPayFacade {
    fun observeStatus(): Observable<GPayStatus>
    fun observeConfig(): Observable<GPayConfig>

    fun getConfig(): GPayConfig?
    fun setEnabled(enabled: Boolean): Completable

    fun saveStatus(status: GPayStatus): Completable
}
