package app.user3

/**
 * Internal to this module. getToken returns a non-null String.
 */
internal interface AccessTokenProvider {

    fun getToken() : String
}
