package payment.card

/**
 * Data class to represent a Card interval prefix, that is, from start to end included.
 * @param start Prefix interval's starting point.
 * @param end Prefix interval's ending point.
 */
data class CardPrefix(val start: String, val end: String) {

    /**
     * Secondary constructor overload to use a fixed prefix as an interval.
     * @param prefix Fixed prefix.
     */
    constructor(prefix: String) : this(prefix, prefix)

}
