/*
 * A fixed set of five banner visual styles, in declaration order.
 */
package banner

enum class BannerStyle {
    Featured,
    Positive,
    Negative,
    Promotion,
    Warning,
}
