/*
 * Time units, each represented by an abbreviation such as "s".
 */
package app.timeunit

enum class TimeUnit2(override val representation: String) : Representable {
    MILLISECONDS("ms"),
    SECONDS("s"),
    MINUTES("min");
}
