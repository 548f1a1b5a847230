package app.accessibility

/**
 * Marker for a value handed to the accessibility screens as an argument.
 */
interface Argument
