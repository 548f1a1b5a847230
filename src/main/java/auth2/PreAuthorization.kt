package auth2

/**
 * Data needed to perform a pre authorization request.
 * [nonce] - nonce for the proof of work.
 * [target] - target for the proof of work.
 */
data class PreAuthorization(val nonce: String, val target: Int)
