/*
 * Drives an advertisement pop-up by reading a bundle of ad data, reporting each user action to two
 * analytics trackers, and filling or closing the dialog. onAdClicked builds the dialog state from
 * the banner's interactive action. onLearnMoreClicked then reads externalUrl back from that state,
 * so it navigates only after onAdClicked has stored a URL. Closing is signalled by emitting
 * CloseDialog, not by changing state. Analytics fields fall back to empty strings when the bundle
 * or any part of it is missing.
 */
package advertisement

import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import disposal.ignore
import app.ads.mapping.toRemoteInteractiveAction
import mvi.BaseViewModel
import app.presentation.navigation.UrlNavigator
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import analytics2.AnalyticsTracker
import app.util.isNotNull
import viewstate.ViewStateLookup

internal class AdBannerViewModel(
    private val viewStateLoader: ViewStateLookup,
    private val analyticsService: AnalyticsTracker,
    private val webNavigator: UrlNavigator,
    private val sendCydazaEventUseCase: AnalyticsRepository,
    private val threadScheduler: SchedulerProvider,
) : BaseViewModel<AdvertisementDialogState, AdBannerEvent>(initialState = AdvertisementDialogState()) {

    /**
     * The lazy delegate runs the lookup once, on first access, and every handler reuses that
     * result, including a null when no bundle was found.
     */
    private val adConfiguration: AdvertisementBundleViewState? by lazy {
        viewStateLoader.popViewState<AdvertisementBundleViewState>(AdvertisementDialogContract::class) as AdvertisementBundleViewState?
    }

    private fun closeDialog() {
        emitEvent(AdBannerEvent.CloseDialog)
    }

    fun onAdClicked() {
        analyticsService.track(
            PopUpEvent.AdvertisementView(
                campaignId = adConfiguration?.bannerAd?.campaign?.id.orEmpty(),
                creative = adConfiguration?.bannerAd?.id.orEmpty(),
                slug = adConfiguration?.bannerAd?.campaign?.slug.orEmpty(),
            ),
        )

        // Tracker failures are turned into completion by onErrorComplete, so they never reach the
        // dialog. The subscription is fire-and-forget, and its result is handed to ignore.
        sendCydazaEventUseCase.track(
            AnalyticsEvent.MediaPopupViewEvent(
                journeyId = adConfiguration?.journeyId.orEmpty(),
                screenDisplayed = adConfiguration?.screen.orEmpty(),
                campaignId = adConfiguration?.bannerAd?.campaign?.id.orEmpty(),
                creative = adConfiguration?.bannerAd?.id.orEmpty(),
                slug = adConfiguration?.bannerAd?.campaign?.slug.orEmpty(),
                isInteractive = adConfiguration?.bannerAd?.interactiveAction.isNotNull(),
            ),
        )
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()

        // Without a configuration (or when no state is produced) the dialog is closed
        adConfiguration?.let { configuration ->
            val interactiveAction = configuration.bannerAd?.interactiveAction
                ?.toRemoteInteractiveAction()
            // The whole state is replaced, and each field whose chain breaks becomes null. For
            // example, a banner with no interactiveAction yields a state whose five fields are all
            // null.
            updateState {
                AdvertisementDialogState(
                    title = interactiveAction?.content?.header,
                    description = interactiveAction?.content?.attributedText,
                    imageUrl = interactiveAction?.content?.imageUrl,
                    buttonText = interactiveAction?.content?.externalLink?.title,
                    externalUrl = interactiveAction?.content?.externalLink?.url,
                )
            }
        } ?: closeDialog()
    }

    fun onLearnMoreClicked() {
        analyticsService.track(
            PopUpEvent.ActionClicked(
                campaignId = adConfiguration?.bannerAd?.campaign?.id.orEmpty(),
                creative = adConfiguration?.bannerAd?.id.orEmpty(),
                slug = adConfiguration?.bannerAd?.campaign?.slug.orEmpty(),
            ),
        )
        sendCydazaEventUseCase.track(
            AnalyticsEvent.MediaPopupLinkTapEvent(
                journeyId = adConfiguration?.journeyId.orEmpty(),
                screenDisplayed = adConfiguration?.screen.orEmpty(),
                campaignId = adConfiguration?.bannerAd?.campaign?.id.orEmpty(),
                creative = adConfiguration?.bannerAd?.id.orEmpty(),
                slug = adConfiguration?.bannerAd?.campaign?.slug.orEmpty(),
                isInteractive = adConfiguration?.bannerAd?.interactiveAction.isNotNull(),
            ),
        )
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()

        // If externalUrl is null, for instance because onAdClicked never ran or the link had no
        // URL, the tap is only tracked and the dialog stays open.
        stateFlow.value.externalUrl?.let {
            webNavigator.openUrl(url = it)
            closeDialog()
        }
    }

    fun onCloseClicked() {
        analyticsService.track(
            PopUpEvent.AdvertisementClose(
                campaignId = adConfiguration?.bannerAd?.campaign?.id.orEmpty(),
                creative = adConfiguration?.bannerAd?.id.orEmpty(),
                slug = adConfiguration?.bannerAd?.campaign?.slug.orEmpty(),
            ),
        )
        // The dialog closes even when no configuration was loaded, because the tracked values
        // simply default to empty strings.
        closeDialog()
    }
}
