/*
 * Stateless helpers that read device facts from Build, system settings, resources, telephony and
 * biometric services. Text values are normalised so callers get "unknown" rather than null or
 * empty values.
 */
package analytics2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.google.firebase.crashlytics.internal.common.CommonUtils

object DeviceUtils {
    /**
     * sanitizeSpaces already maps null to "unknown", so orUnknown only catches an empty string.
     * For example, "Google Pixel" becomes "Google_Pixel".
     */
    val manufacturer: String
        get() = orUnknown(sanitizeSpaces(Build.MANUFACTURER))

    val model: String
        get() = orUnknown(sanitizeSpaces(Build.MODEL))

    fun getAndroidIdOrEmpty(context: Context): String {
        val result: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return result ?: ""
    }

    fun isDarkMode(context: Context): Boolean {
        val uiModeManager = context.resources.configuration
        // Masking keeps only the night-mode bits of uiMode before comparing them with NIGHT_YES.
        return uiModeManager.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    fun getFontScaleString(context: Context): String = context.resources.configuration.fontScale.toString()

    fun getCarrierName(context: Context): String {
        val carrierName = getNetworkOperator2(context)
        // The first three digits are dropped. For example, "310260" yields "260", and strings of
        // three characters or fewer, including empty ones, yield "unknown".
        return if (carrierName.length > 3) carrierName.substring(3) else "unknown"
    }

    fun getCarrierCode(context: Context): String {
        val carrierCode = getNetworkOperator2(context)
        // Takes the first three digits, so "310260" yields "310".
        return if (carrierCode.length > 3) carrierCode.substring(0, 3) else "unknown"
    }

    internal fun getNetworkOperator2(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // MCC (mobile country code) + MNC (mobile network code) of the registered operator,
        // 5 or 6 decimal digits
        return telephonyManager.networkOperator
    }

    fun orUnknown(data: String?) = if (data.isNullOrEmpty()) "unknown" else data

    fun sanitizeSpaces(result: String?): String {
        // Matches only the plain space character, so tabs and other whitespace are left unchanged.
        val regexWhitespaceForUnderscore = " ".toRegex()
        return result?.let {
            if (it.contains(" ")) {
                it.replace(regexWhitespaceForUnderscore, "_")
            } else {
                it
            }
        } ?: "unknown"
    }

    fun isBiometricAvailable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Hardware that supports strong biometrics counts as available even when nothing is
        // enrolled, and every other status returns false.
        return when (biometricManager.canAuthenticate(CANT_AUTHENTICATE)) {
            BIOMETRIC_SUCCESS, BIOMETRIC_ERROR_NONE_ENROLLED -> true
            else -> false
        }
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Delegates root detection to the Crashlytics CommonUtils helper.
     */
    val isRooted: kotlin.Boolean
        get() = CommonUtils.isRooted()

    private const val CANT_AUTHENTICATE = BIOMETRIC_STRONG
}
