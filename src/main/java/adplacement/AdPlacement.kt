package adplacement

/**
 * Where in the journey an advertisement is requested for: the hire screen or the hired journey,
 * for ride hailing or for logistics (deliveries).
 */
enum class AdPlacement {
    RIDE_HAILING_HIRE,
    LOGISTICS_HIRE,
    RIDE_HAILING_HIRED,
    LOGISTICS_HIRED,
}
