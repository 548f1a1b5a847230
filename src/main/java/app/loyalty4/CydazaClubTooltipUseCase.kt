package app.loyalty4

/**
 * Lets ClubTooltipUseCase also be named CydazaClubTooltipUseCase.
 */
typealias CydazaClubTooltipUseCase = ClubTooltipUseCase
