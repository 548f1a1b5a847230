/*
 * Turns the configured panic button contact into at most one SosAction on an Observable built with
 * create. A checkout update event is tracked as soon as observeSosAction is called, before any
 * subscription; the contact lookup runs on each subscription. A phone contact maps to showing
 * authorities info. An SMS contact also sends a call-emergencies analytics event with the journey
 * id, the current time and the user id, then opens the SMS app with a body built from a string
 * resource and the contact's SMS text.
 */
package sos

import account.CurrentUserRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import disposal.ignore
import app.imageloader.TextWrapper
import logging3.loggerOf
import panic.CheckoutEvent
import io.reactivex.rxkotlin.subscribeBy as d
import app.rxutil.completeObservable
import app.rxutil.emitNext
import safety2.ContactAction
import safety2.PanicButtonAction
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import java.util.Date

class PanicButtonSosActionProvider(
    private val getPanicButtonActionUseCase: PanicButtonAction,
    private val sendCydazaAnalyticsEventUseCase: AnalyticsRepository,
    private val getUserUseCase: CurrentUserRepository,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
) : SosActionProvider {

    override fun observeSosAction(journeyId: String): r_2<SosAction> {
        analyticsService.track(CheckoutEvent.UpdateJourneyEvent())

        return r_2.create<SosAction> {
            val contact = getPanicButtonActionUseCase.execute()
            if (contact != null) {
                val action: SosAction = when (contact) {
                    is ContactAction.PhoneContact -> SosAction.ShowContactAuthoritiesInfo(contact.phone)
                    is ContactAction.SmsContact -> {
                        val userId = getUserUseCase.getCurrentUser().id
                        sendAnalyticsEvent(AnalyticsEvent.CallEmergenciesEvent(journeyId, Date(), userId))
                        SosAction.OpenSmsApp(
                            contact.phone,
                            TextWrapper(R.string.sos_sms_body to contact.smsContent)
                        )
                    }
                }
                it.emitNext(action)
                it.completeObservable()
            } else {
                it.completeObservable()
            }
        }.applySchedulersObservable(threadScheduler)
    }

    /**
     * Returns nothing to the caller: a tracking failure is only logged at error level, and success
     * is logged at debug level.
     */
    fun sendAnalyticsEvent(event: AnalyticsEvent) {
        sendCydazaAnalyticsEventUseCase.track(event)
            .applySchedulersCompletable(threadScheduler)
            .d(
                { loggerOf().error(it, "There was an error sending Acme event ${it.localizedMessage}") },
                { loggerOf().debug("Acme event ${event.name} sent successfully") },
            )
            .ignore()
    }
}
