package actions

/**
 * An action left for a view to handle when it shows again.
 */
interface Action
