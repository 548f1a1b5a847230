package app.tracking

/**
 * Facts about the device that analytics attach to events.
 */
interface DeviceInfoSource {
    val manufacturer: String
    val model: String
    val androidId: String
    val isDarkMode: Boolean
    val fontScale: String
    val carrierCode: String
    val carrierName: String
    val height: Int
    val width: Int
    val sdkVersion: String
    val isBiometricAvailable: Boolean
    val isRooted: Boolean
}
