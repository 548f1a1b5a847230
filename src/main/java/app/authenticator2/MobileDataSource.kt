/*
 * Contract exposing mobile data as a stream, through observeMobileData or the deprecated execute.
 */
package app.authenticator2

import com.cydaza.rider.domain.mobiledata.MobileData
import io.reactivex.Observable

interface MobileDataSource {

    fun observeMobileData(): Observable<MobileData>

    @Deprecated("")
    fun execute(): Observable<MobileData>
}
