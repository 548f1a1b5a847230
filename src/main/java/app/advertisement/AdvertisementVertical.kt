package app.advertisement

/** The line of business an advertisement is requested for. */
enum class AdvertisementVertical {
    RIDE_HAILING,
    LOGISTICS,
}
