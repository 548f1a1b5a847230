/*
 * Holds one banner's content and style, plus a lookup from a stored style name back to a Style.
 */
package banner4

data class BannerData(
  val title: String? = null,
  val description: String?,
  val leftIconUrl: String? = null,
  val leftIconResource: Int? = null,
  val actionText: String? = null,
  val style: Style,
  val actionable: Boolean = false) {

  enum class Style {
    Featured, Negative, Positive, Promotion, Warning;

    companion object {
      fun fromNameOrDefault(value: String?, default: Style): Style {
        // The name match is exact and case-sensitive. A null or unknown name returns default.
        return entries.find { it.name == value } ?: default
      }
    }
  }
}
