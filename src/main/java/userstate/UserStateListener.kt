package userstate

/**
 * Listens to the state of the user, as the application graph provides it.
 * Nothing reads it: AppDependencies only lists it among its provisions, so it has no members.
 */
interface UserStateListener
