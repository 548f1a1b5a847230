/*
 * Tells whether a selected asset marker shows an ETA label, and with what text.
 */
package app.marker2

sealed class AssetMarkerAdditionalInfo {
    object NoEtaInfo : AssetMarkerAdditionalInfo()
    data class Eta(val time: String) : AssetMarkerAdditionalInfo()
}
