/*
 * Adapts DeviceUtils to the DeviceInfoSource interface. Every property is a getter that queries
 * the device again on each read, passing the stored Context to the helpers that need one.
 */
package analytics2

import android.content.Context
import android.os.Build
import app.tracking.DeviceInfoSource

class DeviceInfoAdapter(private val context: Context) : DeviceInfoSource {
    override val manufacturer: String
        get() = DeviceUtils.manufacturer

    override val model: String
        get() = DeviceUtils.model

    /**
     * Yields an empty string, not null, when the system has no Android ID.
     */
    override val androidId: String
        get() = DeviceUtils.getAndroidIdOrEmpty(context)

    override val isDarkMode: Boolean
        get() = DeviceUtils.isDarkMode(context)

    /**
     * The float scale as text, for example "1.0" at default size.
     */
    override val fontScale: String
        get() = DeviceUtils.getFontScaleString(context)

    override val carrierCode: String
        get() = DeviceUtils.getCarrierCode(context)

    override val carrierName: String
        get() = DeviceUtils.getCarrierName(context)

    override val height: Int
        get() = DeviceUtils.getScreenHeight(context)

    override val width: Int
        get() = DeviceUtils.getScreenWidth(context)

    /**
     * This is the only value not routed through DeviceUtils. It gives the API level as decimal
     * text, such as "34".
     */
    override val sdkVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    override val isBiometricAvailable: Boolean
        get() = DeviceUtils.isBiometricAvailable(context)

    override val isRooted: Boolean
        get() = DeviceUtils.isRooted
}
