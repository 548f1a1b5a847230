package scanurl

import app.qrScan.MibeNixQrResult
import app.qrScan.QrHandler
import java.net.URI

/**
 * Handles scan-asset links: the query of the link is the asset id, which is
 * returned prefixed with "M#".
 */
class ScanAssetMatcher : QrHandler {

    override fun resolve(scannedUrl: String): MibeNixQrResult {
        val uri = URI.create(scannedUrl)
        val assetId = uri.query
        return MibeNixQrResult("M#$assetId", "cydaza")
    }

    override fun canHandle(scannedUrl: String): Boolean {
        // Malformed URLs make URI.create throw, and a link with no query throws on isNotBlank.
        // Both end up as false here.
        return runCatching { URI.create(scannedUrl).isScanAssetUri() }
            .getOrDefault(false)
    }

    fun URI.isScanAssetUri(): Boolean {
        return host == "s.scan.example" && path == "/scan-asset" && this.query.isNotBlank()
    }

    companion object
}
