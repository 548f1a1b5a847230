package app.bugreport

/**
 * What a bug report tells about the device and the app: each value as text, "" when unknown.
 */
interface DeviceInfo {
    fun getModel(): String
    fun getManufacturer(): String
    fun getBrand(): String
    fun getOsVersion(): String
    fun getAppVersionCode(): String
    fun getVersionCodeName(): String
    fun getDensity(): String
    fun getLanguage(): String
    fun getLocale(): String
    fun getVersionName(): String
    fun getPlatform(): String
    fun getAndroidId(): String
    fun getCountryCode(): String
    fun getBatteryLevel(): String
}
