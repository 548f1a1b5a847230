/*
 * Registers a device for each app user that has a stored authorization, and reports the outcome as
 * a Boolean stream. execute builds on fetchAuthorizations. Users are read, each is mapped to its
 * authorization, each authorization goes to the device resource, and the registration streams are
 * zipped into a single true.
 */
package app.notification

import app.user3.AppUserManager
import authorization3.AuthorizationRepository
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import device2.DeviceResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Single as a0_2
import io.reactivex.Observable as r_2

class DeviceAuthorizationSync(appUserResource: AppUserManager,
                              authorizationResource: AuthorizationRepository,
                              deviceResource: DeviceResource,
                              threadScheduler: SchedulerProvider2): SyncDevicesUseCase {

    val appUsers: AppUserManager = appUserResource
    val authorizations: AuthorizationRepository = authorizationResource
    val devices: DeviceResource = deviceResource
    val scheduler: SchedulerProvider2 = threadScheduler

    /**
     * Looks up each user's authorization by user id. A user for whom get returns null is dropped,
     * so the list can be shorter than the user list, or empty.
     */
    fun fetchAuthorizations(): a0_2<List<OAuthAuthorization>> {

        return appUsers.observeAllUsers().map { users ->
            users.mapNotNull { user ->
                authorizations.get(user.id)
            }
        }

    }

    /**
     * With no authorizations, true is returned directly, because zip over an empty source list
     * completes without emitting. Otherwise zip emits true once every registration stream has
     * emitted, and an error in any one of them fails the result.
     */
    override fun execute(): r_2<Boolean> {
        return fetchAuthorizations().toObservable()
                .map { authorizations ->
                    authorizations.map { authorization ->
                        devices.registerDevice(authorization)
                    }
                }.flatMap { devices ->
                    if (devices.isEmpty()) r_2.just(true) else r_2.zip(devices) { _ -> true }
                }.applySchedulersObservable(scheduler)
    }

}
