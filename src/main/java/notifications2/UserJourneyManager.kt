/*
 * Looks up the per-user graphs held by RiderApplication so push handling can restore a session and
 * query or refresh a journey. restoreSession must return true, or hasJourney must, before
 * observeCurrentJourney or fetchQuaneVan is called. Both of those assert with !! that the graph
 * exists and throw otherwise. Both subscribe fire-and-forget: the disposables are dropped and
 * errors go to empty handlers.
 */
package notifications2

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import app.disposal.ignore
import app.journey.state2.RHStateManager
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.domain.user.DomainUser
import logging3.logger
import io.reactivex.rxkotlin.subscribeBy as l
import io.reactivex.Observable as r_2
import io.reactivex.ObservableSource as w_2

/**
 * Helper class to manage the user journey.
 */
@StabilityInferred(parameters = 0)
class UserJourneyManager(application: Application) {

    /**
     * The cast throws ClassCastException if the Application passed in is not a RiderApplication.
     */
    private val riderApplication = application as RiderApplication

    private fun getUser(userIdentifier: String): DomainUser? =
        riderApplication.appComponent.appUserManager.get(userIdentifier)

    private fun getAuthorization(userIdentifier: String): OAuthAuthorization? =
        riderApplication.appComponent.authorizationRepository.get(userIdentifier)

    /**
     * Looks for the user and creates its user graph if needed.
     */
    fun restoreSession(userIdentifier: String): Boolean = if (hasJourney(userIdentifier)) {
        true
    } else {
        // A graph is built only when both the user and the authorization are stored; if either is
        // missing the method logs and returns false.
        val auth = getAuthorization(userIdentifier)
        val user = getUser(userIdentifier)
        when {
            user != null && auth != null -> {
                riderApplication.getOrCreateUserGraph(
                    user,
                    getAuthorization(user.id)!!,
                )
                true
            }

            else -> {
                if (user != null) {
                    logger().warning("User does not exists -> ${user.id}")
                }
                if (auth != null) {
                    logger().warning("User does not have auth -> ${user?.id}")
                }
                false
            }
        }
    }

    fun hasJourney(userIdentifier: String): Boolean {
        val journeyExists = riderApplication.getUserGraph(userIdentifier) != null
        return journeyExists
    }

    fun isApplicationActive(): Boolean = riderApplication.isActive()

    fun observeCurrentJourney(
        userId: String,
        onCurrentJourneyRetrieved: (String) -> Unit,
    ) {
        val graph = riderApplication.getUserGraph(userId)!!
        // take(1) delivers only the first current journey id and then completes. The first lambda
        // is the error handler, so failures are silently dropped.
        val disposable = graph.currentJourneyIdSource.execute()
            .take(1)
            .l(
                {},
                onNext = { onCurrentJourneyRetrieved(it) },
            )
        disposable.ignore()
    }

    fun fetchQuaneVan(
        userId: String,
        journeyId: String,
    ) {
        val graph = riderApplication.getUserGraph(userId)!!
        val remoteSettingsRepository: RemoteSettingsRepository =
            riderApplication.appComponent.remoteSettingsRepository
        val threadScheduler: SchedulerProvider2 =
            riderApplication.appComponent.schedulerProvider
        val rhStateManager: RHStateManager =
            graph.rhStateManager
        // Nothing is fetched unless the state manager already holds a state for this journey.
        val state = rhStateManager.getState(journeyId)

        if (state != null) {
            fun isFetchStateWhenPushEnabled(): Boolean {
                val isEnable = remoteSettingsRepository.getBooleanSetting(
                    RemoteSettingKey.FETCH_STATE_WHEN_PUSH,
                )
                return isEnable
            }

            fun fetchQuaneVan(isEnable: Boolean): w_2<RHState> {
                return when (isEnable) {
                    true -> rhStateManager.observeState(journeyId)
                    false -> r_2.error(IllegalStateException("feature flag is disabled"))
                }
            }

            // The flag is read inside fromCallable, so it is checked only when the chain is
            // subscribed, on the provided schedulers. When the flag is disabled the stream errors,
            // and the empty error handler swallows the error.
            val fetchStateOikot: r_2<RHState> =
                r_2.fromCallable { isFetchStateWhenPushEnabled() }
                    .flatMap { fetchQuaneVan(it) }
                    .applySchedulersObservable(threadScheduler)
            // Emissions are discarded, so any effect comes from the work done by subscribing to
            // observeState.
            val disposable = fetchStateOikot.l({}, onNext = {})
            disposable.ignore()
        }
    }

    fun isCurrentUser(userId: String): Boolean =
        riderApplication.getUserGraph(userId)?.let {
            it == riderApplication.getOrCreateCurrentUserGraph()
        } ?: false
}
