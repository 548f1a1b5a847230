/*
 * Service that reacts to push token refreshes. onCreate injects the three use cases through
 * RiderApplication.injectService. Later, onTokenRefresh reads the current token and stores it on
 * the application object. It then saves the token and, only after that save emits, assigns it to
 * all users. A null token is only logged, and nothing is stored. Failures from either step reach
 * the single onError handler and are logged.
 */
package com.cydaza.rider.push

import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.analytics.usecase.PushTokenProvider
import com.cydaza.rider.domain.device.SavePushToken
import com.cydaza.rider.domain.log.AppLogs
import com.cydaza.rider.domain.rx.DisposeBag
import com.cydaza.rider.domain.rx.addTo
import com.cydaza.rider.domain.user.AssignPushTokenToAllUsers
import com.cydaza.rider.push.di.ServiceLifecycle
import com.google.firebase.iid.FirebaseInstanceIdService
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class CydazaFirebaseInstanceIDService : FirebaseInstanceIdService() {

    @Inject
    lateinit var getPushToken: PushTokenProvider
    @Inject
    lateinit var savePushToken: SavePushToken
    @Inject
    lateinit var assignPushTokenToAllUsers: AssignPushTokenToAllUsers

    /**
     * Casts the Android application to RiderApplication on every access.
     */
    val riderApplication get() = application as RiderApplication
    private val serviceLifecycle = ServiceLifecycle()

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before onTokenRefresh reads the lateinit use cases.
        RiderApplication.injectService(this, serviceLifecycle)
    }

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        val token = getPushToken.getToken()
        AppLogs.logger(this).debug { "[CydazaFirebaseInstanceIDService] Push token $token" }
        if (token != null) {
            riderApplication.pushToken = token
            saveToken(token)
        }
    }

    private fun saveToken(pushTokenValue: String) {
        // flatMap chains the two steps, so assignPushTokenToAllUsers starts only after
        // savePushToken emits a value.
        savePushToken.execute(pushTokenValue)
                .flatMap { assignPushTokenToAllUsers.execute() }
                .subscribeBy(onError = { AppLogs.logger(this).error(it) { "[CydazaFirebaseInstanceIDService] Error refreshing push token" } },
                        onComplete = { AppLogs.logger(this).debug { "[CydazaFirebaseInstanceIDService] Push token refreshed for all users" } })
                .addTo(DisposeBag())
    }
}
