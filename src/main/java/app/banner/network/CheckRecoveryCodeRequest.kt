/*
 * Lets network code name CheckRecoveryCode as a request type.
 */
package app.banner.network

typealias CheckRecoveryCodeRequest = CheckRecoveryCode
