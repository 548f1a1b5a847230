package app.notification

/**
 * The store of the notifications the app is showing, by notification id.
 */
interface ConfigStore
