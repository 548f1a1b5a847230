/*
 * Supplies the client id, client secret and endpoint as strings.
 */
package app.tracking

interface CredentialsProvider {

    fun getClientId(): String

    fun getClientSecret(): String

    fun getEndpoint(): String
}
