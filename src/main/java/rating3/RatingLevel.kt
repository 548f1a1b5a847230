/*
 * Three rating levels, declared from worst to best.
 */
package rating3

enum class RatingLevel {
    BAD,
    REGULAR,
    EXCELLENT,
}
