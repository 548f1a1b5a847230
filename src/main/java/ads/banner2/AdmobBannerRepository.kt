/*
 * Builds banner information for a screen. Ads are used only when the remote ADMOB_ENABLED setting
 * is on and the current user is not a company account; otherwise an empty result is emitted at
 * once. Segmentation values from fetchSegmentations are combined with an ad unit id, and only some
 * ride hailing and logistics screens receive that id. fetchSegmentations zips the first cached
 * advertisement tags with the first collection of in-progress journeys. It uses the cached tags
 * whenever they are non-empty, and otherwise derives service type, payment gateway and meeting
 * points from the journey. Any error in that zip becomes an empty map rather than a failed Single.
 */
package ads.banner2

import account.CurrentUserRepository
import com.cydaza.rider.domain.state.RHState
import app.journey.creation.StatesCollectorSource
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import rider.ads.tracking.AdvertisementDataSource
import rider.ads.tracking.AnalyticsEventKey
import io.reactivex.Single as a0_2

class AdmobBannerRepository(
    private val adUnitDataProvider: AdUnitDataProvider,
    private val getRemoteSettings: RemoteSettingsReader,
    private val getUser: CurrentUserRepository,
    private val getRHJourneysInProgressUseCase: StatesCollectorSource,
    private val getCachedAdvertisementsUseCase: AdvertisementDataSource
) : BannerInformationSource {
    override fun getBannerInformation(
        adScreen: AnalyticsEventKey,
        journeyId: String?
    ): a0_2<AdmobBannerInformation> {
        // The company check and the remote setting are read when this method is called, not when
        // the returned Single is subscribed.
        val isBusinessAccount = getUser.getCurrentUser().isCompany
        return if (getRemoteSettings.getBooleanSetting(RemoteSettingKey.ADMOB_ENABLED) && !isBusinessAccount) {
            fetchSegmentations(journeyId, adScreen).map { segmentationValues: Map<String, List<String>> ->
                val adUnitId = when (adScreen) {
                    // Only these eight hire, hired, pickup and rating screens ask the provider for
                    // an id; every other screen keeps a null id, although its segmentation is
                    // still fetched.
                    AnalyticsEventKey.RIDE_HAILING_HIRE,
                    AnalyticsEventKey.LOGISTICS_HIRE,
                    AnalyticsEventKey.RIDE_HAILING_HIRED,
                    AnalyticsEventKey.LOGISTICS_HIRED,
                    AnalyticsEventKey.RIDE_HAILING_PICKUP,
                    AnalyticsEventKey.LOGISTICS_PICKUP,
                    AnalyticsEventKey.RIDE_HAILING_RATING,
                    AnalyticsEventKey.LOGISTICS_RATING -> adUnitDataProvider.getAdUnitId(adScreen)
                    else -> null
                }
                AdmobBannerInformation(
                    adUnitId = adUnitId,
                    segmentationValues = segmentationValues
                )
            }
        } else a0_2.just(
            AdmobBannerInformation(null, emptyMap())
        )
    }

    /**
     * first(emptyMap()) turns an empty tag stream into an empty map, but firstOrError fails on an
     * empty journey stream, and onErrorReturn then yields an empty map for the whole result.
     */
    fun fetchSegmentations(
        journeyId: String?,
        adScreen: AnalyticsEventKey
    ): a0_2<Map<String, List<String>>> {
        val cachedMediaTags = getCachedAdvertisementsUseCase.getAdvertisementTags()
            .first(emptyMap())
        val journey = getRHJourneysInProgressUseCase.execute().firstOrError()

        return a0_2.zip(cachedMediaTags, journey) { mediaSegmentations: Map<String, List<String>>, journeys: Collection<RHState> ->
            val segmentation = mutableMapOf<String, List<String>>()
            // Cached media tags take precedence over segmentation built from the journey
            if (mediaSegmentations.isEmpty()) {
                // service_type is always written on this path; for example, LOGISTICS_PICKUP gives
                // ["delivery"].
                segmentation["service_type"] = listOf(adScreen.resolveServiceType())
                // Payment and meeting-point keys are added only when a journey's id equals
                // journeyId; with a null journeyId, only a journey whose own id is null can match.
                journeys.firstOrNull { it.journeyId == journeyId }?.let { journey ->
                    getUser.getCurrentUser().userPaymentMethod?.gateway?.let {
                        segmentation["payment_method_variant"] = listOf(it)
                    }
                    journey.origin.meetingPoint?.let { segmentation["origin_meeting_point"] = listOf(it.id) }
                    // A journey without a destination simply gets no destination_meeting_point
                    // key.
                    journey.destination?.meetingPoint?.let { segmentation["destination_meeting_point"] = listOf(it.id) }
                }
            } else segmentation.putAll(mediaSegmentations)
            segmentation.toMap()
        }.onErrorReturn { emptyMap() }
    }

    fun AnalyticsEventKey.resolveServiceType(): String = when (this) {
        AnalyticsEventKey.RIDE_HAILING_HIRE,
        AnalyticsEventKey.RIDE_HAILING_HIRED,
        AnalyticsEventKey.RIDE_HAILING_PICKUP,
        AnalyticsEventKey.RIDE_HAILING_RATING,
        AnalyticsEventKey.RIDE_HAILING_ARRIVED,
        AnalyticsEventKey.RIDE_HAILING_STOP -> "standard"
        AnalyticsEventKey.LOGISTICS_HIRE,
        AnalyticsEventKey.LOGISTICS_HIRED,
        AnalyticsEventKey.LOGISTICS_PICKUP,
        AnalyticsEventKey.LOGISTICS_RATING,
        AnalyticsEventKey.LOGISTICS_ARRIVED,
        AnalyticsEventKey.LOGISTICS_STOP -> "delivery"
        AnalyticsEventKey.ASSET_SHARING_BOOKED,
        AnalyticsEventKey.ASSET_SHARING_STARTED,
        AnalyticsEventKey.ASSET_SHARING_PAUSED,
        AnalyticsEventKey.ASSET_SHARING_STOP_CONFIRMATION,
        AnalyticsEventKey.ASSET_SHARING_RATING -> "asset_sharing"
        // Mini game and splash have no service, so they map to an empty string, which
        // fetchSegmentations still writes as service_type.
        AnalyticsEventKey.MINI_GAME,
        AnalyticsEventKey.SPLASH -> ""
    }
}
