package adyen

/**
 * token holds the fingerprint or challenge result. extraInfo is copied from the originating
 * action.
 */
data class AdyenSCAConfirmationModel(
    val token: String,
    val paymentData: String,
    val extraInfo: HashMap<String, *>?
)

/** The same model under the name the SCA sources and repositories use. */
typealias AdyenScaConfirmationModel = AdyenSCAConfirmationModel
