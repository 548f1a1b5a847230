/*
 * Store of terms acceptance keyed by user id, read and written by IxdeNiaResource.
 */
package renvilin

interface IxdeNiaLocalTermsOfServiceDataSource {

    fun hasAcceptedTermsOfService(userId: String): Boolean

    fun acceptTermsOfService(userId: String)

}
