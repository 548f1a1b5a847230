package payment.card

/**
 * Tells a card's brand from the leading digits of its number. Spaces are ignored; any other
 * non-digit character throws NumberFormatException.
 */
object CardBrandParser {

    // Checked in this order, so the narrower ranges win over Maestro's wide one.
    private val prefixes: List<Pair<CardType, List<CardPrefix>>> = listOf(
        CardType.AMEX to listOf(CardPrefix("34"), CardPrefix("37")),
        CardType.DINERSCLUB to listOf(CardPrefix("300", "305"), CardPrefix("36"), CardPrefix("38", "39")),
        CardType.DISCOVER to listOf(CardPrefix("6011"), CardPrefix("622126", "622925"), CardPrefix("644", "649"), CardPrefix("65")),
        CardType.MASTERCARD to listOf(CardPrefix("51", "55"), CardPrefix("2221", "2720")),
        CardType.VISA to listOf(CardPrefix("4")),
        CardType.MAESTRO to listOf(CardPrefix("50"), CardPrefix("56", "69")),
    )

    fun parse(number: String): CardType {
        val digits = number.filterNot { it == ' ' }
        if (!digits.all { it in '0'..'9' }) throw NumberFormatException("Not a card number: $number")
        return prefixes.firstOrNull { (_, ranges) -> ranges.any { it.matches(digits) } }?.first ?: CardType.UNKNOWN
    }

    private fun CardPrefix.matches(digits: String): Boolean =
        digits.length >= start.length && digits.substring(0, start.length).toInt() in start.toInt()..end.toInt()
}
