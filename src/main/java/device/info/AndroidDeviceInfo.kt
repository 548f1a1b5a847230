/*
 * Reports device, OS, app, display, locale, network and battery details as strings through
 * DeviceInfo. It reads them from Build constants, the package manager, resources, system services
 * and the default Locale. Lookups wrapped in runCatching, and the null Android ID, fall back to an
 * empty string instead of failing.
 */
package device.info

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.bugreport.DeviceInfo
import java.util.Locale

class AndroidDeviceInfo(private val context: Context) : DeviceInfo {

    override fun getModel(): String = Build.MODEL

    override fun getManufacturer(): String = Build.MANUFACTURER

    override fun getBrand(): String = Build.BRAND

    /**
     * Only SDK levels 24 to 31 map to release names; any other level, such as 33, gives "API 33".
     */
    override fun getOsVersion(): String {
        val apiVersion = Build.VERSION.SDK_INT

        return when (apiVersion) {
            24 -> "7.0"
            25 -> "7.1"
            26 -> "8.0"
            27 -> "8.1"
            28 -> "9"
            29 -> "10"
            30 -> "11"
            31 -> "12"
            else -> "API $apiVersion"
        }
    }

    override fun getAppVersionCode(): String {
        return kotlin.runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0)
                .let {
                    // From API 28 the long version code is read; older devices use the deprecated
                    // int versionCode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        it.longVersionCode
                    else @Suppress("DEPRECATION") it.versionCode
                }
        }.getOrNull()?.toString() ?: "" // For safety, just in case the code fails, let's return an empty string
    }

    override fun getVersionCodeName(): String {
        // Reflection reads the public fields of VERSION_CODES; getInt ignores its instance
        // argument for static fields. The name of the first field whose value equals SDK_INT is
        // returned, or "" if none matches.
        val fields = Build.VERSION_CODES::class.java.fields
        return fields.firstOrNull { it.getInt(Any()) == Build.VERSION.SDK_INT }?.name ?: ""
    }

    override fun getDensity(): String {
        // Buckets the raw dpi value, so 400 gives "XXHDPI"; any value above 640 gives "".
        return when (context.resources.displayMetrics.densityDpi) {
            in 0..120 -> "LDPI"
            in 121..160 -> "MDPI"
            in 161..240 -> "HDPI"
            in 241..320 -> "XHDPI"
            in 321..480 -> "XXHDPI"
            in 481..640 -> "XXXHDPI"
            640 -> "XXXHDPI"
            else -> ""
        }
    }

    override fun getLanguage(): String {
        return Locale.getDefault().displayLanguage
    }

    override fun getLocale(): String {
        return Locale.getDefault().toString()
    }

    override fun getVersionName(): String {
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }

    override fun getPlatform() = "Android"

    /**
     * A null Android ID becomes "".
     */
    override fun getAndroidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getCountryCode(): String {
        return runCatching {
            // Any failure here, including the cast, is caught and gives "".
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            manager.networkCountryIso
        }.getOrNull() ?: ""
    }

    override fun getBatteryLevel(): String {
        val manager: BatteryManager =
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Capacity is the remaining charge as a percentage, for example "85".
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            .toString()
    }

}
