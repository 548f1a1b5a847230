package game.surface

/**
 * Marks the settings object a game's logic is set up with.
 */
interface GameConfig
