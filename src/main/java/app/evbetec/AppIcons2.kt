package app.evbetec

/**
 * One payment method row of the onboarding payment screen: id is the gateway value a tap reports,
 * icon the remote image shown beside the name.
 */
data class AppIcons2(
    val id: String,
    val icon: String?,
    val name: String,
)
