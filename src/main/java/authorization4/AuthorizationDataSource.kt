package authorization4

/**
 * The authorization source AuthorizationModule provides (AuthorizationRepository); nothing calls a
 * member of it.
 */
interface AuthorizationDataSource
