/*
 * Implements TermsApi by wrapping the given name in an AcceptTermsRequest and returning the
 * Completable from the API's acceptTermsOfUse call.
 */
package termsofservice

import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition
import app.terms.TermsApi
import io.reactivex.Completable as b_2

class TermsOfServiceAcceptor(val api: MibeNixTermsOfServiceApiDefinition) : TermsApi {
    override fun fetchTerms(name: String): b_2 {
        return api.acceptTermsOfUse(AcceptTermsRequest(name))
    }
}
