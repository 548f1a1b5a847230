/*
 * Returns the grant code Single from the authorization3 source unchanged.
 */
package authorization4

import io.reactivex.Single as a0_2

class GrantCodeFetcher(
    private val api: authorization3.GrantCodeSource
) : GrantCodeSource {
    override fun execute(): a0_2<String> = api.grantCode
}
