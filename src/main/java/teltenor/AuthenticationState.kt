package teltenor

/**
 * The state of a payment authentication (3-D Secure) step, such as a Psd2Result.
 */
interface AuthenticationState
