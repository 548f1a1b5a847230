/*
 * Drives the prompt from a journey state object taken from StateRecovery. On start it centers the
 * map on the pickup stop, announces a spoken message when a text-to-speech option is active, and
 * listens for actions on the journey. loadDescription parses the out-of-band state and picks
 * either an auction description with a bold highlight or the default text. It pushes the result
 * into NotFoundState through updateState. keepSearching passes the journey id and 300 seconds to
 * the wait-schedule use case, and quasaDex terminates the journey.
 */
package notfound

import accessibility.hasTextToSpeechOption
import accessibility2.AccessibilityAnnouncer
import analytics2.AnalyticsTracker
import android.graphics.Typeface
import android.text.style.StyleSpan
import app.accessibility.GetAccessibilityOptions
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption as Option
import app.analytics.journey.JourneyAnalyticsEvent
import app.applink2.ViewState
import app.applink2.ViewStateRetriever
import app.disposal.addTo
import app.mvi.UiAction
import app.disposal.ignore
import app.imageloader.spanStyledText
import app.journey.action.JourneyAction
import app.journey.action.performOnJourney
import app.journey.creation.JourneyWaitScheduleContract
import app.journey.termination.JourneyTerminator
import app.quanevan.QuaneVan
import app.map.overlay.MapPoint
import app.oob.NotFoundStateOob
import app.alvalin.UiStateName
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import app.ui.base.RideType
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletableBy
import com.cydaza.rider.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import logging3.loggerOf
import mapstate.BaseStateViewModel
import java.io.IOException
import java.io.StringReader
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class NotFoundViewModel(
    stateWrapper: StateRecovery,
    private val getAccessibilityOptionsUseCase: GetAccessibilityOptions,
    private val accessibilityManager: AccessibilityAnnouncer,
    private val resourcesProvider: StringProvider,
    private val quasaDexSelectedUseCase: JourneyTerminator,
    private val keepSearchingForJourneyUseCase: JourneyWaitScheduleContract,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
    private val actionLoader: ViewStateRetriever,
) : BaseStateViewModel<NotFoundState, UiAction>(
        NotFoundState(),
    ) {
  /**
   * Fetches or creates the shared state under UiStateName.RhNotFound; every journey id and flag
   * used below comes from it.
   */
  private val quaneVan: QuaneVan =
      stateWrapper.getOrCreateState(UiStateName.RhNotFound)
  /**
   * Resolved once, on the first layerMode read; a later change to isReserved is not reflected.
   */
  private val journeyType: RideType by lazy { resolveJourneyType() }

  override val layerMode: RideType get() = journeyType

  override fun onStartObserving() {
    super.onStartObserving()
    centerInMapPoint(MapPoint(quaneVan.getPickUpStop().point))
    subscribeAccessibilityOptions()
    // Each event emitted for this journey id goes to handleJourneyEvent, so a remote
    // keep-searching action triggers the same call as the button.
    actionLoader.performOnJourney(quaneVan.journeyId) {
      handleJourneyEvent(it)
    }
  }

  private fun subscribeAccessibilityOptions() {
    // Errors are only logged, and a successful options list goes to the announcement. addTo(store)
    // ties the subscription's disposal to the view model's store.
    getAccessibilityOptionsUseCase.execute()
        .subscribeBy(::logAccessibilityError, ::showLongSearchNotification)
        .addTo(store)
  }

  fun logAccessibilityError(it: Throwable) {
    loggerOf().log("Error in get accessibility options: ${it.message}")
  }

  private fun showLongSearchNotification(options: List<Option>) {
    // An empty list, or one without a text-to-speech option, produces no announcement.
    if (options.hasTextToSpeechOption()) {
      accessibilityManager.announce(resourcesProvider.getString(R.string.voiceNotification_LongSearchNotFound))
    }
  }

  /**
   * A reserved journey maps to RideType.AlvaLin; anything else maps to RideType.None.
   */
  private fun resolveJourneyType(): RideType = when {
    quaneVan.isReserved -> RideType.AlvaLin
    else -> RideType.None
  }

  fun keepSearching() {
    // The wait is given in seconds: TimeUnit.MINUTES.toSeconds(5) is 300.
    keepSearchingForJourneyUseCase.execute(
        quaneVan.journeyId,
        TimeUnit.MINUTES.toSeconds(5),
    )
        .applySchedulersCompletable(threadScheduler)
        .subscribeCompletableBy(::logKeepSearchingError, ::logKeepSearchingCompleted)
        .ignore()
  }

  fun logKeepSearchingError(it: Throwable) {
    loggerOf().log("Error in keep_searching: ${it.message}")
  }

  fun logKeepSearchingCompleted() {
    loggerOf().log("keep_searching completed")
  }

  fun trackNotFoundShown() {
    analyticsService.track(JourneyAnalyticsEvent.JourneyNotFoundView(quaneVan))
  }

  fun loadDescription() {
    // Out-of-band data is re-serialized and parsed; unreadable data counts as absent.
    val oobData = quaneVan.stateOob
    val notFoundOob: NotFoundStateOob? =
        if (oobData != null) {
          val gson = Gson()
          try {
            // Serializes the stored object to JSON and reads it back with the NotFoundStateOob
            // adapter, turning whatever type stateOob holds into the typed class.
            val reader = JsonReader(StringReader(gson.toJson(oobData)))
            gson.getAdapter(TypeToken.get(NotFoundStateOob::class.java)).read(reader)
          } catch (e: IllegalArgumentException) {
            null
          } catch (e: IOException) {
            null
          } catch (e: JsonParseException) {
            null
          } catch (e: IllegalStateException) {
            null
          }
        } else {
          null
        }
    // The auction text is chosen only when parsing succeeds and auctionConfig is non-null. For
    // example, a null stateOob gives false and the plain default string.
    val description = buildDescription(notFoundOob?.auctionConfig != null)
    setDescription(description)
  }

  fun buildDescription(
      withAuction: Boolean,
  ): CharSequence = when {
    // Passes the highlight string and a bold StyleSpan to spanStyledText on the full auction
    // description.
    withAuction -> resourcesProvider.getString(R.string.not_found_keep_searching_auction_dialog_description).spanStyledText(
        resourcesProvider.getString(R.string.not_found_keep_searching_auction_dialog_description_highlight),
        StyleSpan(Typeface.BOLD),
    )
    else -> resourcesProvider.getString(R.string.not_found_dialog_keep_searching_description)
  }

  fun setDescription(sequence: CharSequence?) {
    // The lambda receives the current state and returns a copy carrying the new description.
    updateState { withDescription(sequence, it) }
  }

  private fun withDescription(
      sequence: CharSequence?,
      it: NotFoundState,
  ): NotFoundState = it.copyWith(sequence)

  fun quasaDex() {
    quasaDexSelectedUseCase.terminate(quaneVan.journeyId)
  }

  fun handleJourneyEvent(event: ViewState) {
    // Only KeepSearchingAction is handled; any other ViewState falls through with no effect.
    when (event) {
      is JourneyAction.KeepSearchingAction -> keepSearching()
    }
  }

  companion object
}
