package app.user3

/**
 * getToken returns a non-null String.
 */
interface AccessTokenProvider {

    fun getToken() : String
}
