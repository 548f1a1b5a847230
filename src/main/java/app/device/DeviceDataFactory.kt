/*
 * Builds DeviceData from the info collected for the configured keys, always tagged V1_5, so
 * resolveState succeeds only when asked for V1_5.
 */
package app.device

import android.app.Application
import com.adyen.threeds2.Warning
import com.adyen.threeds2.parameters.ConfigParameters

object DeviceDataFactory {
    fun create(application: Application, configParameters: ConfigParameters, warnings: List<Warning>): DeviceData =
        DeviceData(
            warnings,
            ButtonType(application, AssetMatcher.collectKeys(configParameters)).build(),
            SdkVariant.V1_5
        )
}
