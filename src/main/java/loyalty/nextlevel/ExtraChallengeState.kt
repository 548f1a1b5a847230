/*
 * Holds the display data for one extra challenge, with optional progress text and badge style.
 */
package loyalty.nextlevel

import app.loyalty.benefits.BadgeStyle

data class ExtraChallengeState(
    val id: String,
    val icon: String,
    val points: String,
    val title: String,
    val progressText: String = "",
    val subtitleClass: BadgeStyle? = null,
)
