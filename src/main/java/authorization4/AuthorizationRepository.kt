/*
 * Declares an AuthorizationDataSource built on the app authorization repository and authorization
 * storage access.
 */
package authorization4

import authorization3.AuthorizationStorageAccess

class AuthorizationRepository(
        private val appAuthorizationResource: authorization3.AuthorizationRepository,
        private val authorizationResource: AuthorizationStorageAccess
) : AuthorizationDataSource
