package app.loyalty4

/**
 * Lets ClubTooltipSource also be named CydazaClubTooltipSource.
 */
typealias CydazaClubTooltipSource = ClubTooltipSource
