package app.journey.state2

/**
 * ERROR is one of three load statuses.
 */
enum class LoadStatus {
    OPEN,
    PENDING,
    ERROR;
}
