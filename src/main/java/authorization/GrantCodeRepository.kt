/*
 * Supplies a grant code by calling the IAM grant-code API and mapping its response through
 * getAccessTokenOf.
 */
package authorization

import app.oauth.getAccessTokenOf
import authorization3.GrantCodeSource
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition
import io.reactivex.Single as a0_2

class GrantCodeRepository(private val apiDefinition: IAMGrantCodeApiDefinition): GrantCodeSource {
    /**
     * Each read of this getter calls getGrantCode anew.
     */
    override val grantCode: a0_2<String> get() =
        apiDefinition.getGrantCode().map { grantCodeResponse ->
            grantCodeResponse.getAccessTokenOf()
        }
}
