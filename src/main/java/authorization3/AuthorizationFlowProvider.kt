/*
 * Declares a source that yields one OAuth authorization as an RxJava Single.
 */
package authorization3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import io.reactivex.Single as a0_2

interface AuthorizationFlowProvider {

    fun authorizationFlow(): a0_2<OAuthAuthorization>
}
