package zalvalor

/**
 * The outcome of upselling a journey: the message shown to the rider.
 */
data class AlsalorJourney(val message: String) {
    // The same message under the name the hire screen reads.
    val result: String get() = message
}
