/*
 * Pairs a code with an identifier as a data-class value.
 */
package app.qrScan

data class MibeNixQrDataHandlerResult(
    val code: String,
    val identifier: String,
)
