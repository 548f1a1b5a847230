package metrics

object RequestPaths {

    /**
     * Compared by exact equality; a longer path containing an ID falls through to
     * placeholderPatterns.
     */
    val allowedPaths = listOf(
            "/rider/api/places/location",
            "/rider/api/user",
            "/rider-cp/api/v3/journey/estimate",
            "/rider-cp/api/v2/journey/refinements",
            "/rider-cp/api/v3/states/active",
            "/rider-cp/api/v2/journeys/",
            "/rider-cp/api/v4/asset_sharing/journeys",
            "/rider/api/v1/asset_sharing/configurations",
            "/rider-cp/api/v1/payments/psd2/fingerprint",
            "/rider-cp/api/v1/payments/psd2/challenge"
    )

    val trustedHosts = listOf(
            "core.jalrevik.com"
    )

    /**
     * List order matters: the first regex found anywhere in the path is used. Position counts
     * segments before the ID, so the ID sits at split index position + 1.
     */
    val placeholderPatterns = listOf(
            // Triple values means:
            // 1. Regex to check the request path
            // 2. Placeholder Position: number of path segments before the ID. For example: /v1/get/id -> 2, /v1/currency/code -> 2
            // 3. Placeholder name that replaces the ID
            // If you add a new wildcard make sure the previous position doesn't exists with an other name
            Triple("/rider/api/places/location/[a-zA-Z0-9-]+", 4, ":locationId"),
            Triple("/rider-cp/api/journey/[a-zA-Z0-9-]+", 3, ":journeyId"),
            Triple("/rider-cp/api/v3/journeys/[a-zA-Z0-9-]+/state", 4, ":journeyId"),
            Triple("/rider-cp/api/v2/asset_sharing/journeys/[a-zA-Z0-9-]+", 5, ":journeyId")
    )
}
