/*
 * Loads the secondary menu from the API client and reports load failures to analytics. Each
 * upstream error is pushed into a subject, and the subject's subscription maps the error to a
 * SecondaryMenuLoadFail and drops repeats. A successful response disposes that subscription before
 * the result is mapped into the domain menu.
 */
package app.menu.secondary

import analytics2.AnalyticsTracker
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition
import com.cydaza.rider.domain.menu.SecondaryMenu
import io.reactivex.disposables.Disposable
import menu.SecondaryMenuProvider2
import io.reactivex.Observable
import http.response.RiderResponse
import app.menu.secondary.SecondaryMenuAnalyticsEvent.SecondaryMenuLoadFail
import io.reactivex.subjects.PublishSubject as EventBus

class SecondaryMenuStore(
    private val menuSecondaryApiClientDefinition: MenuSecondaryApiClientDefinition,
    private val analyticsService: AnalyticsTracker
) :
    SecondaryMenuProvider2 {
    /**
     * A PublishSubject does not replay, so only errors emitted while a subscription exists are
     * tracked.
     */
    private val errorSubject: EventBus<Throwable> = EventBus.create()
    private var activeSubscription: Disposable? = null

    override fun getSecondaryMenu(): Observable<SecondaryMenu> {
        return menuSecondaryApiClientDefinition.getSecondaryMenu()
            .doOnError { error: Throwable ->
                this.publishNewError(
                    error!!
                )
            }
            .doOnNext({ response: RiderResponse<*>? -> dispose() })
            .map { response -> toSecondaryMenu((response.model as SecondaryMenuResponse).model) }
    }

    // Errors are tracked once each (distinct) until a menu loads successfully.
    private fun publishNewError(error: Throwable) {
        if (activeSubscription == null) {
            // Subscribing here, before the onNext below, lets the first error reach the tracker.
            // distinct compares the data-class events, so two 500s with the same body and message
            // are tracked once, while a later 404 is tracked.
            activeSubscription = errorSubject
                .map { error: Throwable ->
                    if (error is CydazaServerException) {
                        val ex = error
                        SecondaryMenuLoadFail(
                            ex.statusCode.toString(),
                            ex.errorBodyString,
                            ex.message
                        )
                    } else {
                        SecondaryMenuLoadFail(message = error.message)
                    }
                }
                .distinct()
                .subscribe { event -> analyticsService.track(event) }
        }
        errorSubject.onNext(error)
    }

    // Stops error tracking, so a later failure starts a fresh distinct window.
    private fun dispose() {
        if (activeSubscription != null) {
            activeSubscription!!.dispose()
            // Clearing the field makes the next error build a new subscription with an empty
            // distinct set.
            activeSubscription = null
        }
    }
}
