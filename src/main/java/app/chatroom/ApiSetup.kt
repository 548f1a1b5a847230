package app.chatroom

/**
 * The authentication set-up that ApiClientSetup stands for (AuthenticationModule provides it as
 * ApiClientSetupContract); nothing calls a member of it.
 */
interface ApiSetup
