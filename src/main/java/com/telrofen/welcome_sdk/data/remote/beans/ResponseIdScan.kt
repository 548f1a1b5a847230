package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The server's answer to an uploaded ID side: whether the document was classified and readable,
 * its glare, sharpness and shadow scores, what was read from it, and the error it gave, if any.
 */
class ResponseIdScan(
    val classification: Boolean,
    val readability: Boolean,
    val glare: Int,
    val sharpness: Int,
    val shadow: Double,
    val label: String?,
    val details: String?,
    val idType: String?,
    val issueName: String?,
    val issueYear: Int,
    val countryCode: String?,
    val error: Throwable?,
) {
    companion object {
        /** The selector is first + second: 2 reads the issue name, any other the issue year, of args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            val scan = args[0] as ResponseIdScan
            return if (first + second == 2) scan.issueName else scan.issueYear
        }
    }
}
