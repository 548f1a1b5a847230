/*
 * Decides which banner a screen shows and reports ad activity to the backend.
 * showBannerAdForScreen reads the cached advertisement and emits UpdateAdvertisement plus an
 * impression when a remote banner exists. Otherwise it asks the Admob source and emits
 * AdmobBannerView or NoAdAvailable. States reach getState collectors through coroutines on an
 * internal scope, and Rx subscriptions go into a DisposeBag. clear disposes the bag and cancels
 * the scope, and after that no further states are emitted.
 */
package ads.banner

import ads.banner2.AdmobBannerInformation
import ads.banner2.BannerInformationSource
import advertisement2.AdvertisementBanner2
import advertisement2.AdvertisementBannerUIData
import app.advertising.AdImpressionTracker
import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsTracker
import app.ads.mapping.toBannerAd
import app.ads.mapping.toRemoteBanner
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.presentation.navigation.UrlNavigator
import app.util.isNotNull
import app.util.toListOrNull
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import rider.ads.tracking.AdvertisementDataSource
import rider.ads.tracking.AnalyticsEventKey
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable

/**
 * Controller in charge of displaying ads that have been loaded and their tracking on the backend.
 *
 * @property stateFlow this flow will contain which ad should be displayed
 * @property disposables all the background operations are performed on the scope of this class, thus the scope
 * disposables will allow to cancel them when the class is not used anymore
 */
class BannerAdControllerImpl(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val getCachedAdvertisements: AdvertisementDataSource,
    private val postAdvertisementImpression: AdImpressionTracker,
    private val threadScheduler: SchedulerProvider2,
    private val navigator: BannerAdActionHandler,
    private val webNavigator: UrlNavigator,
    private val sendCydazaEventUseCase: AnalyticsRepository,
    private val getAdmobBannerInformation: BannerInformationSource,
    private val analyticsService: AnalyticsTracker
) : BannerAdController {

    /**
     * There is no replay and no buffer, so a state emitted while nothing collects getState is lost
     * rather than kept for a later collector.
     */
    private val stateFlow = MutableSharedFlow<BannerAdState>()
    /**
     * SupervisorJob stops one failing emit coroutine from cancelling the scope and blocking later
     * emissions.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher.plus(SupervisorJob()))
    private val disposables = DisposeBag()

    override fun getState(): Flow<BannerAdState> = stateFlow

    override fun showBannerAd(adBanner: AdvertisementBanner2, journeyId: String?) {
        // A null action falls into the else branch, so only EXTERNAL_LINK opens a URL. Every other
        // case is mapped to BannerAd and given to navigator, with the banner key as the screen. An
        // external link without a url is still tracked, but nothing opens.
        when (adBanner.action?.type) {
            AdvertisementBannerUIData.ActionType.EXTERNAL_LINK -> {
                trackBannerShown(adBanner, journeyId)
                adBanner.action?.content?.externalLink?.url?.let {
                    webNavigator.openUrl(url = it)
                }
            }
            else -> navigator.handleBannerAction(adBanner.toBannerAd(), journeyId, adBanner.key)
        }
    }

    // The impressions are only sent once when it's loaded, instead of when it is actually displayed each time
    override fun showBannerAdForScreen(adScreen: AnalyticsEventKey, journeyId: String?) {
        // Each item from the cache stream is handled separately. A mappable bannerAd is used
        // first; otherwise an Admob lookup starts, and that subscription is also added to
        // disposables. An error from either source ends in NoAdAvailable.
        getCachedAdvertisements
            .getAdvertisement(adScreen)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = ::emitNoAdAvailable, onNext = { result ->
                val advertisementBanner = result.bannerAd?.let {
                    it.toRemoteBanner()
                }
                if (advertisementBanner != null) {
                    emitState(BannerAdState.UpdateAdvertisement(advertisementBanner))
                    postImpression(advertisementBanner, journeyId)
                } else {
                    getAdmobBannerInformation.getBannerInformation(
                        adScreen,
                        journeyId
                    ).subscribeBy(
                        onError = ::emitNoAdOnAdmobError,
                        onSuccess = ::emitAdmobBanner
                    ) addTo disposables
                }
            }) addTo disposables
    }

    override fun trackBannerEvent(adBanner: AdvertisementBanner2, journeyId: String?) {
        // Null journey, campaign, creative and slug values become empty strings, and the last
        // argument is true when the banner has an action. Errors are completed away, and the
        // subscription is not added to disposables, so clear does not cancel it.
        sendCydazaEventUseCase.track(
            event = AnalyticsEvent.MediaAdTapEvent(
                journeyId.orEmpty(),
                adBanner.key,
                adBanner.campaignId.orEmpty(),
                adBanner.creativeId.orEmpty(),
                adBanner.campaignSlug.orEmpty(),
                adBanner.action.isNotNull()
            )
        ).onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }

    override fun clear() {
        disposables.dispose()
        coroutineScope.cancel()
    }

    private fun emitState(state: BannerAdState) {
        // Launching lets non-suspending Rx callbacks emit. Once clear has cancelled the scope,
        // this launch no longer runs.
        coroutineScope.launch { stateFlow.emit(state) }
    }

    private fun emitNoAdAvailable(error: Throwable) {
        emitState(BannerAdState.NoAdAvailable)
    }

    private fun emitNoAdOnAdmobError(error: Throwable) {
        emitState(BannerAdState.NoAdAvailable)
    }

    private fun emitAdmobBanner(admobBannerInfo: AdmobBannerInformation) {
        val adUnitId = admobBannerInfo.adUnitId
        // An Admob answer without adUnitId counts as no ad, and segmentation values are passed
        // through unchanged.
        if (adUnitId != null) {
            emitState(
                BannerAdState.AdmobBannerView(
                    adUnitId,
                    admobBannerInfo.segmentationValues
                )
            )
        } else {
            emitState(BannerAdState.NoAdAvailable)
        }
    }

    private fun postImpression(adBanner: AdvertisementBanner2, journeyId: String?) {
        // The impression is posted only when toListOrNull yields a list. It is destructured in the
        // order campaign id, key, creative id, and its failures are completed away.
        toListOrNull(adBanner.campaignId, adBanner.key, adBanner.creativeId)?.let {
            val (campaignId, keyAdvertisement, creativeId) = it
            postAdvertisementImpression
                .trackImpression(campaignId, keyAdvertisement, creativeId, journeyId)
                .onErrorComplete()
                .applySchedulersCompletable(threadScheduler)
                .subscribe()
                .ignore()
        }
    }

    private fun trackBannerShown(adBanner: AdvertisementBanner2, journeyId: String?) {
        // This method is called from showBannerAd before the URL opens, and records an
        // external-link tap rather than a display. It reports to analyticsService and to
        // sendCydazaEventUseCase, using the same empty-string defaults as trackBannerEvent.
        analyticsService.track(
            event = AdAnalyticsEvent.ExternalLinkTapEvent(
                journeyId = journeyId,
                banner = adBanner
            )
        )
        sendCydazaEventUseCase
            .track(
                event = AnalyticsEvent.MediaExternalLinkTapEvent(
                    journeyId = journeyId.orEmpty(),
                    screenDisplayed = adBanner.key,
                    campaignId = adBanner.campaignId.orEmpty(),
                    creative = adBanner.creativeId.orEmpty(),
                    slug = adBanner.campaignSlug.orEmpty(),
                    isInteractive = adBanner.action.isNotNull()
                )
            )
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }
}
