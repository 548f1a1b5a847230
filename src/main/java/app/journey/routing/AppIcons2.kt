package app.journey.routing

/**
 * Part of the game screen's contract (GameScreenView); no caller reaches a member through this type.
 */
interface AppIcons2
