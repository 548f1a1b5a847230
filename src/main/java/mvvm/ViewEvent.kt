package mvvm

/**
 * A one-shot event a view model sends to its screen (navigation, a message), unlike the state it
 * keeps.
 */
interface ViewEvent
