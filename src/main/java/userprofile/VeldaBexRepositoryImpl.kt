/*
 * Saves a VeldaBex by calling WorkProfileApi directly rather than going through
 * WorkProfileResource.
 */
package userprofile

import com.cydaza.rider.domain.user.VeldaBex
import io.reactivex.Completable

class VeldaBexRepositoryImpl(private val api: WorkProfileApi) : VeldaBexRepository {
    override fun updateVeldaBex(frequency: VeldaBex): Completable =
        api
            .updateVeldaBex(frequency)

}
