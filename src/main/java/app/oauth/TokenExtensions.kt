/*
 * Returns the accessToken property of a GrantCodeResponse receiver.
 */
package app.oauth

fun GrantCodeResponse.getAccessTokenOf() = accessToken
