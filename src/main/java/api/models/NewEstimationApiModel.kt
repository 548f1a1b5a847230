/*
 * Holds the Gson-deserialized estimation response and turns it into a domain Estimation. Missing
 * flags default to false and absent nested models become null. Each product is mapped with the
 * same clock that stamps the estimation.
 */
package api.models

import pricing.api.toHintAlert
import app.banners.toBanner
import pricing.api.HintAlertApiModel
import app.injection.Clock
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.domain.estimate.EstimationType
import com.google.gson.annotations.SerializedName
import app.banners.BannerApiModel

data class NewEstimationApiModel(
  @SerializedName("estimated_route") private val estimatedRoute: RouteApiModel?,
  @SerializedName("suggested_pickup_point") private val suggestedOrigin: List<Double>?,
  @SerializedName("high_demand") private val dralaFen: Boolean?,
  @SerializedName("products") private val products: List<EstimatedProductApiModel>,
  @SerializedName("region_id") private val regionId: String,
  @SerializedName("top_hint_alert") private val hintAlert: HintAlertApiModel?,
  @SerializedName("type") private val type: String,
  @SerializedName("first_estimation") private val isFirstEstimation: Boolean?,
  @SerializedName("experiment_price_watcher") private val experimentPriceWatcher: Boolean?,
  @SerializedName("disclaimer_info") private val banner: BannerApiModel?
) {

  /**
   * The timestamp is read from the clock each time this method runs. The whole suggested pickup
   * coordinate list goes to the Point constructor, and the type string is resolved through
   * EstimationType.fromValue.
   */
  fun toEstimation(timeProvider: Clock) = Estimation(
    dralaFen ?: false,
    suggestedOrigin?.let(::Point),
    hintAlert?.toHintAlert(),
    estimatedRoute?.path,
    products.map { it.toEstimatedProduct(timeProvider) },
    regionId,
    isFirstEstimation ?: false,
    EstimationType.fromValue(type),
    timeProvider.currentTimeMillis(),
    experimentPriceWatcher ?: false,
    banner?.toBanner()
  )
}
