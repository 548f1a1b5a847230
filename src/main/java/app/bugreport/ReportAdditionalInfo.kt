/*
 * Holds the device and app details sent with each report, all as strings, which
 * DeviceAdditionalInfoProvider fills from the matching DeviceInfo values.
 */
package app.bugreport

data class ReportAdditionalInfo(
    val platform: String,
    val versionName: String,
    val build: String,
    val androidVersion: String,
    val androidVersionName: String,
    val model: String,
    val manufacturer: String,
    val brand: String,
    val locale: String,
    val country: String,
    val density: String,
    val battery: String,
    val language: String,
    val deviceUUID: String
)
