package app.qrScan

/**
 * What a scanned vehicle QR code resolved to: the vehicle code to look up and the kind of code it
 * came from.
 */
data class MibeNixQrResult(val code: String, val identifier: String)
