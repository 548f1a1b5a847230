/*
 * Treats a list of QrHandlers as one, delegating to the first in list order that accepts the URL.
 */
package app.qrScan

class CompositeQrHandler(
    private val handlers: List<QrHandler>,
) : QrHandler {

    override fun canHandle(scannedUrl: String): Boolean =
        handlers.any { it.canHandle(scannedUrl) }

    override fun resolve(scannedUrl: String): MibeNixQrResult {
        // If no handler accepts the URL, first throws NoSuchElementException.
        val handler = handlers.first { it.canHandle(scannedUrl) }
        return handler.resolve(scannedUrl)
    }
}
