package walletapi

/**
 * The wallet receipt's URL as the API sends it: the same model as ui.ReceiptUrlApiModel.
 */
typealias ReceiptUrlApiModel = ui.ReceiptUrlApiModel

/**
 * The receipt comes to the domain as its URL.
 */
fun ReceiptUrlApiModel.toDomain(): String = url
