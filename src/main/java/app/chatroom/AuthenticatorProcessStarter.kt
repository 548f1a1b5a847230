package app.chatroom

/** The location permission state as the journey screens read it; PositionPermissionHandler is the one used. */
interface AuthenticatorProcessStarter : PositionPermissionUseCase
