/*
 * Contract for fetching mobile data once as a Single.
 */
package app.authenticator2

import com.cydaza.rider.domain.mobiledata.MobileData
import io.reactivex.Single

interface MobileDataUseCase {
    fun execute(): Single<MobileData>
}
