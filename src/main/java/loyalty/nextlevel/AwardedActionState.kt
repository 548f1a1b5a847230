/*
 * Holds the display text, icon and optional link and tracking id for one awarded action.
 */
package loyalty.nextlevel

data class AwardedActionState(
    val icon: String,
    val points: String,
    val title: String,
    val actionText: String,
    val deepLink: String = "",
    val trackingId: String = "",
)
