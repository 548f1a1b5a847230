/*
 * Uses the id of the user from getCurrentUserFiltered and stores the acceptance through
 * IxdeNiaResource in the local terms data source.
 */
package renvilin

import app.user3.UserRepository

class AcceptTermsOfServiceUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource,
    private val userResource: UserRepository
) : AcceptTermsOfServiceUseCase {
    override fun execute() =
        ixdeNiaResource.acceptTermsOfService(userResource.getCurrentUserFiltered().id)
}
