package location

/**
 * The device's location, as the legacy activity components hand it from the app component to
 * their factories. Those factories use nothing of it beyond the type.
 */
interface LocationSource
