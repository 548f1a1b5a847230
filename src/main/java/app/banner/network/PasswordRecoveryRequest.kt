/*
 * Lets network code name PasswordRecovery as a request type.
 */
package app.banner.network

typealias PasswordRecoveryRequest = PasswordRecovery
