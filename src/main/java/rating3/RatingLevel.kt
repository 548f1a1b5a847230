package rating3

/**
 * Declaration order matches the faces from left to right.
 */
internal enum class RatingLevel {
    BAD,
    REGULAR,
    EXCELLENT,
}
