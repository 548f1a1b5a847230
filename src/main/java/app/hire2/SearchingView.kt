/*
 * Declares what the searching screen's view must support on top of the MapView2 and
 * CancelJourneyView contracts: journey and smart box modules, dialogs, messages, map framing,
 * route drawing, progress and banners.
 */
package app.hire2

import app.carousel.CarouselElement
import app.hire.TransitionInfoData
import app.journey3.NordaVan
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.ZoomLevel
import app.gardafen.AuthChallengeType
import app.alsalor.AlsalorDialogState
import advertisement2.AdvertisementState
import banner4.BannerData
import com.cydaza.rider.domain.deviceposition.model.Point
import selvatix.CounterOfferViewState
import journey2.JourneyContentModule
import journey4.JourneySmartBoxModule
import sylafen.CancelJourneyView
import payment4.PaymentSummaryState
import progress.ProgressStatus
import ui.map.MapView2
import kotlinx.collections.immutable.ImmutableList

/**
 * Several parameters are nullable (advertisement, payment summary, transition info, route, text
 * entry module, banner data and deeplink), so implementers must accept null arguments.
 */
interface SearchingView : MapView2, CancelJourneyView {
    fun clearContent()
    fun setLoadingIndicator(indeterminate: Boolean)
    fun showAlsalorStatus(state: AlsalorDialogState)
    fun showModuleAt(index: Int, module: JourneyContentModule)
    fun showAcceptDialog(onAccept: () -> Unit)
    fun setCounterOfferViewState(state: CounterOfferViewState)
    /**
     * Both showModule and showAuctionModule take an Auction smart box module.
     */
    fun showModule(module: JourneySmartBoxModule.Auction)
    fun showAdvertisement(advertisementState: AdvertisementState?)
    /**
     * The auction module takes the advertisement's place while an auction runs.
     */
    fun removeAdvertisement()
    fun showBannerItem(item: CarouselElement)
    fun showPaymentSummary(paymentSummaryState: PaymentSummaryState?)
    /**
     * fitBounds frames a list of points, while centerMap takes a single point with an explicit
     * zoom level.
     */
    fun fitBounds(bounds: MapPointList)
    fun centerMap(point: MapPoint, zoomLevel: ZoomLevel)
    fun showDevicePosition(point: Point)
    fun showTransitionInfo(transitionInfoData: TransitionInfoData?)
    /**
     * Each route point is a pair of doubles, and the list itself may be null.
     */
    fun drawRoute(routeToDestination: List<Pair<Double, Double>>?)
    fun hideContent()
    fun showInfoMessage(message: String)
    fun showWarning(message: String)
    fun showMessage(message: String)
    /**
     * onAccept receives a String from the dialog, while onReject takes no arguments.
     */
    fun showAcceptRejectDialog(onAccept: (String) -> Unit, onReject: () -> Unit)
    fun showAuctionModule(auctionModule: JourneySmartBoxModule.Auction)
    /**
     * Takes the same arguments as requestReconfirmation.
     */
    fun requestConfirmation(nordaVan: NordaVan?, action: AuthChallengeType)
    fun showSmartBoxModule(module: JourneySmartBoxModule.TextEntry?)
    fun observeProgress(progressStates: ImmutableList<ProgressStatus>)
    fun showText(text: String)
    fun requestReconfirmation(nordaVan: NordaVan?, action: AuthChallengeType)
    fun showBanner(bannerData: BannerData?, deeplink: String?)

}
