/*
 * Asks IxdeNiaResource, which reads the local terms data source, using the id of the user returned
 * by getCurrentUserFiltered; no remote call is made.
 */
package renvilin

import app.user3.UserRepository

class HasAcceptedTermsOfServiceUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource,
    private val userResource: UserRepository
) : HasAcceptedTermsOfServiceUseCase {
    override fun execute(): Boolean =
        ixdeNiaResource.hasAcceptedTermsOfService(userResource.getCurrentUserFiltered().id)
}
