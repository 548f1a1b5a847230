/*
 * Handles a tap on a journey notification. It shows the notification, then finds the stored
 * session whose user id matches the notification. It configures that session and, once setup emits
 * while the view is still attached, saves the journey id as view state and navigates. If no
 * session matches or setup fails, it only logs an error. Pending setup subscriptions live in a bag
 * that is disposed when the presenter is destroyed.
 */
package oz

import app.chatroom.ConfigureUserSessionUseCase
import app.journey.routing.JourneyBaseViewState
import app.journey.routing.ActiveQuaneVanView
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import app.user3.Session2
import io.reactivex.rxkotlin.subscribeBy as subscribeSafe
import app.disposal.DisposeBag
import app.disposal.addTo
import account.UserProfileGateway
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.service.model.JourneyNotification
import logging3.loggerOf

class JourneyNotificationPresenter(
    private val getSessions: UserProfileGateway,
    private val initializeUserSessionUseCase: ConfigureUserSessionUseCase,
    private val navigator: Navigator2
) : BasePresenter2<JourneyNotificationView>() {

    // Disposed with the presenter, so a pending session setup does not outlive the screen.
    private val sessionDisposables = DisposeBag()

    fun onNotificationTapped(notification: JourneyNotification) {
        view?.showNotification(notification)
        // A null result means no stored session has this user id, so nothing is configured or
        // opened.
        val user = findSessionForUser(notification.userIdentifier)
        if (user != null) {
            initializeUserSessionUseCase.configureUserSession(user, false)
                .subscribeSafe(
                    onNext = { if (view != null) openJourney(notification) },
                    onError = { error ->
                        loggerOf(this).error(
                            track = LogTracking.NotificationTapCrash(),
                            message = "Received notification with user id ${notification.userIdentifier} " +
                                    "and journey id ${notification.journeyIdentifier} and could not set the user"
                        )
                    }
                ).addTo(sessionDisposables)
        } else {
            loggerOf(this).error(
                track = LogTracking.NotificationTapCrash(),
                message = "Received notification with user id ${notification.userIdentifier} " +
                        "and journey id ${notification.journeyIdentifier} and could not set the user"
            )
        }
    }

    override fun onDestroyPresenter() {
        // Disposing before the base teardown stops a late emission from reaching openJourney.
        sessionDisposables.dispose()
        super.onDestroyPresenter()
    }

    fun findSessionForUser(userId: String): Session2? {
        // The safe calls turn a null list, a null session or a null user into no match. With
        // duplicate ids, the first match wins.
        return getSessions.execute()?.find { it?.user?.id == userId }
    }

    fun openJourney(journeyNotification: JourneyNotification) {
        // If there is no user component or sink, the state is silently not saved, but navigation
        // still happens.
        val screenStateView = view!!.getUserSession()?.viewStateSink
        screenStateView?.saveViewState(
            ActiveQuaneVanView::class,
            JourneyBaseViewState(journeyNotification.journeyIdentifier)
        )
        // The session is looked up again because it may have gone since the tap. If it has, the
        // flow goes to the splash screen.
        findSessionForUser(journeyNotification.userIdentifier)?.let {
            navigator.goToJourneyActivityClearingBackStack(false)
        } ?: run {
            navigator.goToSplash()
        }
    }
}
