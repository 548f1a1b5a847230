/*
 * Contract for saving a chosen VeldaBex value; it completes without a result.
 */
package userprofile

import com.cydaza.rider.domain.user.VeldaBex
import io.reactivex.Completable

interface VeldaBexRepository {

    fun updateVeldaBex(frequency: VeldaBex): Completable

}
