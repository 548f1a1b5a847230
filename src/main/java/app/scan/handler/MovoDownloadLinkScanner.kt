/*
 * Accepts scanned movo.me links to /download.php and turns their query string into an asset code
 * with an "M#" prefix, tagged "movo".
 */
package app.scan.handler

import app.qrScan.MibeNixQrResult
import app.qrScan.QrHandler
import java.net.URI

class MovoDownloadLinkScanner : QrHandler {
    override fun canHandle(scannedUrl: String): Boolean {
        // Malformed text makes URI.create throw, and a URL without a query throws on isNotBlank;
        // both yield false instead of propagating.
        return runCatching {
            isMovoDownloadUrl(URI.create(scannedUrl))
        }.getOrElse {
            false
        }
    }

    override fun resolve(scannedUrl: String): MibeNixQrResult {
        // The asset code is the query string, prefixed with the provider marker.
        val code = "M#" + URI.create(scannedUrl).query
        return MibeNixQrResult(code, "movo")
    }

    private fun isMovoDownloadUrl(uri: URI): Boolean {
        return uri.host == "movo.me" && uri.path == "/download.php" && uri.query.isNotBlank()
    }
}
