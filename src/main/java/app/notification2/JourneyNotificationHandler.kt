/*
 * Carries out the work for a tapped journey-notification button, with one subclass per action.
 * Each canHandle starts its work as a side effect and then returns the base value, true. The call,
 * share and keep-searching handlers reach the user's dependency graph through RiderApplication and
 * act on live journey data. They fall back to a splash deep link only when the Rx stream errors.
 * The rate handler always goes straight to the deep link.
 */
package app.notification2

import android.content.Context
import android.widget.Toast
import app.disposal.ignore
import app.imageloader.dialNumber
import app.imageloader.shareText
import app.injector2.UserComponent
import app.notification2.NotificationActionUri.CallDriverUri
import app.notification2.NotificationActionUri.KeepSearchingUri
import app.notification2.NotificationActionUri.RateDriverUri
import app.notification2.NotificationActionUri.ShareJourneyUri
import splash.SplashLauncher
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as l

sealed class JourneyNotificationHandler(val context: Context? = null) {
    /**
     * Every subclass here returns this value after starting its work, so true does not mean the
     * asynchronous work succeeded.
     */
    open fun canHandle(userId: String, journeyId: String): Boolean = true

    /**
     * When no graph exists for userId, the block is skipped silently and no deep-link fallback
     * runs.
     */
    fun withUserGraph(userId: String, block: (UserComponent) -> Unit) {
        findUserGraph(userId)?.let(block)
    }

    /**
     * Requires a non-null context whose application is a RiderApplication, because the cast target
     * is non-nullable. RateDriverHandler, built without a context, never reaches this.
     */
    private fun findUserGraph(userId: String): UserComponent? =
        (context?.applicationContext as RiderApplication).getUserGraph(userId)

    class CallDriverHandler(
        context: Context,
        val splashLauncher: SplashLauncher
    ) : JourneyNotificationHandler(context) {
        override fun canHandle(userId: String, journeyId: String): Boolean {
            // l is rxkotlin's subscribeBy under an alias. take(1) uses only the first states
            // emission, so the number is dialled at most once. If the journey or its driver is
            // absent, nothing happens. Only a stream error opens the deep link.
            withUserGraph(userId) { userGraph ->
                userGraph.getStatesUseCase
                    .execute()
                    .take(1)
                    .l(
                        onError = { splashLauncher.openDeepLink(CallDriverUri(journeyId), userId) },
                        onNext = { states ->
                            states.find { it.journeyId == journeyId }?.driver?.let { driver -> context?.dialNumber(driver.phoneNumber) }
                        }
                    )
                    .ignore()
            }

            return super.canHandle(userId, journeyId)
        }
    }

    class ShareJourneyHandler(
        context: Context,
        val splashLauncher: SplashLauncher
    ) : JourneyNotificationHandler(context) {
        override fun canHandle(userId: String, journeyId: String): Boolean {
            // Same first-emission lookup as the call handler, but it shares the journey's
            // shareURL. A journey without one is silently skipped.
            withUserGraph(userId) { userGraph ->
                userGraph.getStatesUseCase
                    .execute()
                    .take(1)
                    .l(
                        onError = {
                            splashLauncher.openDeepLink(
                                ShareJourneyUri(journeyId),
                                userId
                            )
                        },
                        onNext = { states ->
                            states.find { it.journeyId == journeyId }?.shareURL?.let {
                                // context is a val of the base class, so after the safe call it is
                                // smart-cast to non-null for getString.
                                context?.shareText(context.getString(R.string.share_journey_title), it, false)
                            }
                        }
                    )
            }

            return super.canHandle(userId, journeyId)
        }
    }

    /**
     * Needs no Context: the deep link hands the whole rating flow to the splash launcher, so the
     * user graph is never used.
     */
    class RateDriverHandler(val splashLauncher: SplashLauncher) : JourneyNotificationHandler() {
        override fun canHandle(userId: String, journeyId: String): Boolean {
            splashLauncher.openDeepLink(RateDriverUri(journeyId), userId)

            return super.canHandle(userId, journeyId)
        }
    }

    class KeepSearchingHandler(context: Context, val splashLauncher: SplashLauncher) : JourneyNotificationHandler(context) {
        override fun canHandle(userId: String, journeyId: String): Boolean {
            // d is subscribeBy under an alias. Setting the journey timeout to null is what keeps
            // the search going. Success shows a toast, and an error falls back to the
            // keep-searching deep link.
            withUserGraph(userId) { userGraph ->
                userGraph.travelStateResource
                    .setJourneyTimeout(journeyId, null)
                    .d(
                        onError = {
                            splashLauncher.openDeepLink(
                                KeepSearchingUri(journeyId),
                                userId
                            )
                        },
                        onComplete = {
                            Toast.makeText(
                                context,
                                context?.getString(R.string.notification_journey_hire_simple),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    )
                    .ignore()
            }
            return super.canHandle(userId, journeyId)
        }
    }
}
