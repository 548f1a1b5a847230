/*
 * Implements GPayApi on top of the API definition. setEnabled reports whether the device is ready
 * to pay, and fetchConfigForLocation loads the Google Pay configuration. Each method remaps some
 * errors before returning.
 */
package rider.gpay.data

import com.cydaza.rider.data.extension.isConflict
import com.cydaza.rider.data.extension.isValidationError
import com.cydaza.rider.data.gpay.GPayApiDefinition
import gpay2.GPayApi
import gpay2.GPayConfig
import gpay2.GPayException
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

internal class GPayRepository(private val api: GPayApiDefinition) : GPayApi {

    /**
     * Validation errors are replaced by b_2.complete(), so callers never see them; any other error goes
     * through b_2.error.
     */
    override fun setEnabled(enabled: Boolean): b_2 {
        return api.setDeviceGPayReadyToPay(DeviceGpayInfoApiModel(enabled))
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isValidationError()) {
                    b_2.complete()
                } else {
                    b_2.error(throwable)
                }
            }
    }

    override fun fetchConfigForLocation(latLong: Pair<Double, Double>?): r_2<GPayConfig> {
        // If latLong is null, both coordinates are sent as null. The model is mapped to GPayConfig
        // before the error handler, so a failure during mapping also reaches that handler.
        return api.getGPayConfig(latLong?.first, latLong?.second, "gpay")
            .map { it.model.toDomain() }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isConflict()) {
                    // A conflict response becomes a new GPayException without the original
                    // throwable, so callers can detect a conflict by that type. All other errors
                    // pass through unchanged.
                    r_2.error(GPayException())
                } else {
                    r_2.error(throwable)
                }
            }
    }

}
