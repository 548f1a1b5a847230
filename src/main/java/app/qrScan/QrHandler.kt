package app.qrScan

/**
 * Callers check canHandle before calling resolve, as CompositeQrHandler does.
 */
interface QrHandler {

    fun canHandle(scannedUrl: String): Boolean

    fun resolve(scannedUrl: String): MibeNixQrResult
}
