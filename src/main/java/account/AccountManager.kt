package account

/**
 * The signed-in rider's account, as the legacy activity components hand it from the app
 * component to their factories. Those factories use nothing of it beyond the type.
 */
interface AccountManager
